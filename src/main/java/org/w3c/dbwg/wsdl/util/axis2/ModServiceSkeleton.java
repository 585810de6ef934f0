/*
 * Rewrites a Java source file line by line into a sibling Temp.java file, then copies that file
 * back over the original and deletes it. main drives the read loop and the copy, while parse
 * carries state between lines through two static fields. A line containing "param" stores its text
 * from that word onward, and the next line naming java.lang.UnsupportedOperationException is
 * replaced by a return of the stored text.
 */
package org.w3c.dbwg.wsdl.util.axis2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ModServiceSkeleton {

	/**
	 * Holds the suffix of the latest "param" line until an exception line uses it.
	 */
	static String returnVal ="";
	static boolean foundit = false;
	
	public static void main(String[] args) {
		if (args.length <1 ) {
			System.out.println("Supply the impl file to be modified ");
			System.exit(1);
		}
		
		String inputFile = args[0];
		
		// The name must contain ".java"; for "Foo.java" the output is "FooTemp.java", and without
		// it substring throws.
		int extensionPos = inputFile.indexOf(".java");
		String outputFile = inputFile.substring(0,extensionPos) + "Temp.java";
		
		File in =new File(inputFile);
		File out = new File(outputFile);
		String str = null;
		try (BufferedReader input = new BufferedReader(new FileReader(in));
				BufferedWriter output = new BufferedWriter(new FileWriter(out))) {
			while ((str = input.readLine()) != null){
				parse(str, output);
			}
			
			output.close();
			input.close();
		}
		catch (Exception e) {
			System.out.println("Error=" +e.getMessage());
			return;
		}
		
		// Copy the rewritten temp file back over the original
		try (FileChannel srcChannel = new FileInputStream(outputFile).getChannel();
				FileChannel dstChannel = new FileOutputStream(inputFile).getChannel()) {
			dstChannel.transferFrom(srcChannel, 0,srcChannel.size());
			srcChannel.close();
			dstChannel.close();
			
			out.delete();
		
		}
		
		catch (IOException e) {
				System.out.println("Error=" + e.getMessage());
				return;
		}
	
		System.out.println("successfully created echoes!");

	}
	
	/**
	 * Remembers the text from "param" onwards and replaces the next
	 * UnsupportedOperationException line with a return of that text.
	 * 
	 * @param str  Line from file to parse for text
	 * @param output BufferWriter
	 */
	private static void parse (String str, BufferedWriter output) {
		String find = "param";
		int pos = str.indexOf(find);
		int posNextFind = -1;
		// A line holding both words is treated as a "param" line, so the exception search is
		// skipped.
		if (pos < 0){
			String nextFind = "java.lang.UnsupportedOperationException";
			posNextFind = str.indexOf(nextFind);
		}
		try{
			if (pos >= 0  ) {
				
				returnVal = str.substring(pos);
				foundit = true;
				output.write(str +  "\r\n");	
				return;
			
			}
			
			// Resetting foundit means only the first exception line after a "param" line is
			// replaced; "String param1" then a throw line yields "return param1;".
			if (posNextFind >= 0 && foundit){
				str = "\t\treturn " + returnVal +";";
				foundit = false;
			}
				
			output.write(str + "\r\n");
		}
		
		catch (Exception e) {
			System.out.println("Error:" +e.getMessage());
		}
	}

}
