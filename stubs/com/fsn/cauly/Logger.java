// Stand-in for Cauly's SDK: the level of its log.
package com.fsn.cauly;

public class Logger {
	public enum LogLevel {
		Debug
	}

	static LogLevel logLevel;

	public static void setLogLevel(LogLevel level) {
		logLevel = level;
	}
}
