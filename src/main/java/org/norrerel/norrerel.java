/*
 * The command-line entry point. It parses the arguments into a classpath, source directories, a
 * destination, a framework name and source file names. It then runs the writeDocFor chain from the
 * api record with those values. An ExitError raised by sysExit is turned into a real process exit
 * with its code.
 */
package org.norrerel;

import java.io.File;

import yeti.lang.Coll;
import yeti.lang.Core;
import yeti.lang.ExitError;
import yeti.lang.Fun;
import yeti.lang.IntNum;
import yeti.lang.MList;
import yeti.lang.Num;
import yeti.lang.StrSplit;
import yeti.lang.Struct;
import yeti.lang.io$println;
import yeti.lang.io$sysExit;
import yeti.lang.std$array;
import yeti.lang.std$length;
import yeti.lang.std$push;
import yeti.lang.std$shift;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class norrerel {

	public static void main(String[] args) {
		Core.setArgv(args);
		try {
			Coll argv = (MList) std$array.__.apply(Core.ARGV.get());
			if (((Num) std$length.__.apply(argv)).rCompare(1L) > 0) {
				printHelp(null, null);
			} else {
				// The defaults are empty arrays and empty strings. An empty destination leads
				// WriteDocForRun to write pages relative to the current directory.
				MList sd;
				sd = (MList) std$array.__.apply(null);
				String fm;
				fm = "";
				MList cp;
				cp = (MList) std$array.__.apply(null);
				String destDir;
				destDir = "";
				MList srcs;
				srcs = (MList) std$array.__.apply(null);
				// Arguments are consumed from the front with shift. Each option consumes the next
				// argument as its value, and a later repeat of an option replaces the earlier
				// value.
				for (;;) {
					String each;
					if (argv != null && !argv.isEmpty()) {
					}
					else
						break; // for
					each = (String) std$shift.__.apply(argv);
					if (each.startsWith("-")) {
						if (each.equals("-help")) {
							// -help prints the usage text and then keeps parsing the remaining
							// arguments.
							printHelp(null, null);
						} else if (each.equals("-cp")) {
							{
								String objectPathSeparator = File.pathSeparator;
								if (objectPathSeparator == null) 
									objectPathSeparator = Core.UNDEF_STR;
								// The value is split on the platform path separator, so on Unix
								// a.jar:b.jar gives two classpath entries.
								cp = (MList) ((Fun) new StrSplit(objectPathSeparator)).apply(std$shift.__.apply(argv));
							};
						} else if (each.equals("-d")) {
							destDir = (String) std$shift.__.apply(argv);
						} else if (each.equals("-sd")) {
							{
								String objectPathSeparator = File.pathSeparator;
								if (objectPathSeparator == null) 
									objectPathSeparator = Core.UNDEF_STR;
								sd = (MList) ((Fun) new StrSplit(objectPathSeparator)).apply(std$shift.__.apply(argv));
							};
						} else if (each.equals("-fm")) {
							fm = (String) std$shift.__.apply(argv);
						} else {
							// An unknown option prints a message and exits with code 1. The exit
							// goes through the ExitError caught below.
							io$println.__.apply(Core.concat(new String[] {"Unexpected option: ", each}));
							io$sysExit.__.apply(IntNum._1);
						};
					} else {
						// Any argument that does not start with a dash is a source file name, kept
						// in the given order.
						std$push.__.apply(srcs, each);
					};
				};
				((Fun)((Fun)((Fun)((Struct)norrerelApi.eval()).get("writeDocFor")).apply(cp, sd)).apply(srcs, destDir)).apply(fm);
			};
		} catch (ExitError ex) {
			System.exit(ex.getExitCode());
		};
	}

	// Both parameters are ignored. The return value is whatever the last println gives back.
	static Object printHelp(Object[] env, Object arg) {
		{
			io$println.__.apply("norrerel [-flags] srcfilenames \n\n");
			io$println.__.apply("  -help         print this help");
			io$println.__.apply("  -cp           the classpath used to compile the sources");
			io$println.__.apply("  -d            destination directory");
			io$println.__.apply("  -sd           source directories");
		};
		return io$println.__.apply("  -fm           the framework name to use in the doc");
	}
}
