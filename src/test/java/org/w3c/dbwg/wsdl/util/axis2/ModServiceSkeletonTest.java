/*
 * Tests ModServiceSkeleton.main, which rewrites a generated implementation file in place; each
 * test passes a path under a temporary folder, then checks the file and that no sibling Temp.java
 * file remains.
 */
package org.w3c.dbwg.wsdl.util.axis2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ModServiceSkeletonTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void echoesParamAndLeavesOtherExceptionLines() throws Exception {
		File impl = folder.newFile("EchoImpl.java");
		// The input uses LF but the expected output uses CRLF; only the exception in echo, whose
		// single parameter is returned, is replaced, while ping's stays.
		Files.writeString(impl.toPath(), "public class EchoImpl {\n"
				+ "\tpublic EchoResponse echo(\n"
				+ "\t\t\tEchoRequest param0\n"
				+ "\t) {\n"
				+ "\t\tthrow new java.lang.UnsupportedOperationException(\"echo\");\n"
				+ "\t}\n"
				+ "\tpublic void ping() {\n"
				+ "\t\tthrow new java.lang.UnsupportedOperationException(\"ping\");\n"
				+ "\t}\n"
				+ "}\n");

		ModServiceSkeleton.main(new String[] { impl.getPath() });

		assertEquals("public class EchoImpl {\r\n"
				+ "\tpublic EchoResponse echo(\r\n"
				+ "\t\t\tEchoRequest param0\r\n"
				+ "\t) {\r\n"
				+ "\t\treturn param0;\r\n"
				+ "\t}\r\n"
				+ "\tpublic void ping() {\r\n"
				+ "\t\tthrow new java.lang.UnsupportedOperationException(\"ping\");\r\n"
				+ "\t}\r\n"
				+ "}\r\n", Files.readString(impl.toPath()));
		assertFalse(new File(folder.getRoot(), "EchoImplTemp.java").exists());
	}

	@Test
	public void missingFileIsNotCreated() {
		File impl = new File(folder.getRoot(), "Missing.java");

		// A nonexistent path must not throw out of main, and must not leave the file or its Temp
		// sibling behind.
		ModServiceSkeleton.main(new String[] { impl.getPath() });

		assertFalse(impl.exists());
		assertFalse(new File(folder.getRoot(), "MissingTemp.java").exists());
	}
}
