/*
 * Static helpers for regex search, comparing version strings, decoding GZIP data sent as Base64,
 * and small length and format checks. findAllInArray, findFirstInArray, findFirstMatch and
 * findAllMatches all pass their work to findMatches. findFirstMatch can first add a prefix and
 * suffix to the pattern through wrapPattern. Patterns, separators and a charset name come from
 * decodeLiteral, which builds text from the shared encodedChars table while holding a lock.
 * decompressBase64 calls isValidGzip before decoding, and both stop early when
 * RuntimeChecks.isBlocked() is true.
 */
package com.ironsource.adqualitysdk.sdk.macro;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

import unnamed.PrefixAppender;
import unnamed.SuffixAppender;

public final class StringUtils {
	/**
	 * Shared character table that decodeLiteral slices by offset and length, so every decoded
	 * literal depends on its contents.
	 */
	private static char[] encodedChars = {};
		

	/**
	 *Builds, then searches for the regex matcher occurrences within input string
	 * @param what     regex pattern to compare with
	 * @param input {@link String}
	 * @param findFirstOnly boolean, indicates whether to return after the first occurrence
	 * @return List<String> of occurrences
	 */
	private static List<String> findMatches(String input, String what, boolean findFirstOnly) {
		// With no capture groups, each whole match is added. With groups, every group of every
		// match is added in order, so two groups matched three times give six entries, and a group
		// that took no part in a match adds null.
		List<String> foundsList = new ArrayList<>();
		Pattern pattern = Pattern.compile(what);
		Matcher   matcher = pattern.matcher(input);
		while (matcher.find()) {
			if (matcher.groupCount() == 0) {
				foundsList.add(matcher.group());
				// Returns after the first single entry, so when a match has several groups, the
				// later groups are dropped.
				if (findFirstOnly) {
							return foundsList;
						
				}
			} else {
				for (int i = 1; i <= matcher.groupCount(); i++) {
					foundsList.add(matcher.group(i));
					if (findFirstOnly) {
								return foundsList;
					}
				}
			}
		}
		return foundsList;
	}

	public static List<String> findAllInArray(String input, JSONArray regexArray) {
		List<String> foundsList = new ArrayList<>();
		for (int i = 0; i < regexArray.length(); i++) {
			// Results from every pattern are joined in array order, and duplicates are kept.
			foundsList.addAll(findMatches(input, regexArray.optString(i), false));
		}
		return foundsList;
	}

	public static String findFirstInArray(String input, JSONArray regexArray, boolean wrap) {
		// Patterns are tried in array order and the first match wins, so later patterns are not
		// compiled; an empty array or no match at all gives null.
		for (int i = 0; i < regexArray.length(); i++) {
			String processedRegex = regexArray.optString(i);
			String result         = findFirstMatch(input, processedRegex, wrap);
			if (result != null) {
						return result;
			}
		}
		return null;
	}

	/**
	 * Returns the first occurrence of the regex pattern within the given string
	 * @param wrap whether the pattern gets the fixed prefix and suffix first
	 * @return String with the found parameter
	 */
	public static String findFirstMatch(String input, String what, boolean wrap) {
		List<String> result = findMatches(input, (wrap) ? wrapPattern(what) : what, true);
		// Null means no match, which is different from a match of an empty string.
		return (result.size() > 0) ? result.get(0) : null;
	}

	/**
	 * Builds, then searches for all the regex matcher occurrences within input string
	 * @param what     regex pattern to compare with
	 * @param input input string to search within
	 * @return List<String> of occurrences
	 */
	public static List<String> findAllMatches(String input, String what) {
		return findMatches(input, what, false);
	}

	public static int compareVersions(String oldVersion, String newVersion) {
		// Characters matching a decoded pattern are stripped from both versions, and each version
		// is split on a decoded separator before the pieces are compared.
		oldVersion = oldVersion.replaceAll(decodeLiteral("",new int[] {},true).intern(), "");
		newVersion = newVersion.replaceAll(decodeLiteral("",new int[] {},true).intern(), "");
		String[] oldVersionArray = oldVersion.split(decodeLiteral("",new int[] {},false).intern());
		String[] newVersionArray = newVersion.split(decodeLiteral("",new int[] {},false).intern());
		int  i = 0;
		// Steps past equal pieces, so i stops at the first piece that differs or at the end of the
		// shorter list.
		while (i < oldVersionArray.length && i < newVersionArray.length) {
			if (((oldVersionArray[i]).equals((newVersionArray[i])))) {
				i++;
			       continue;
		     }
		break;
	
		}
		
		// A differing piece is compared as a number and reduced to -1, 0 or 1, so pieces 10 and 9
		// give 1 even though string order would put 9 last. Otherwise the longer list wins: [1,2]
		// against [1,2,0] gives -1. A non-numeric piece makes Integer.valueOf throw
		// NumberFormatException.
		return ((i < oldVersionArray.length && i < newVersionArray.length)) ? (Integer.signum(Integer.valueOf(oldVersionArray[i])
				.compareTo(Integer.valueOf(newVersionArray[i])))) : (Integer.signum(oldVersionArray.length - newVersionArray.length));
	}
	
	/**
	 * Adds the fixed prefix and suffix to the pattern where they are missing
	 * @param regex pattern to wrap
	 * @return the wrapped regex pattern
	 */
	private static String wrapPattern(String regex) {
	// A null or empty pattern is returned unchanged. Each end is changed only when its startsWith
	// or endsWith check against a decoded literal fails.
	if (!TextUtils.isEmpty(regex)) {
			if (!regex.startsWith(decodeLiteral("",new int[] {},false).intern())) {
		regex = PrefixAppender.append(new StringBuilder(), decodeLiteral("",new int[] {},true), regex);
							
			}
			
			if (!regex.endsWith(decodeLiteral("",new int[] {},true).intern())) {
			regex = SuffixAppender.append(new StringBuilder(regex), decodeLiteral("",new int[] {},false));
					}
				}
		return regex;
	}
	
	public static String removeSuffix(String s,String suffix) {
	// Drops suffix.length() characters from the end without checking that s ends with suffix; a
	// suffix longer than s throws StringIndexOutOfBoundsException.
	return s.substring(0, s.length() - suffix.length());	}
	
	public static String decompressBase64(String compressedBase64String) {
		// Null input or a blocked runtime gives null before any decoding.
		if (compressedBase64String == null || RuntimeChecks.isBlocked()) {
						return null;
		}

		// Validation already decodes the Base64 and reads the GZIP header once, and the decoding
		// below does both again.
		if (!isValidGzip(compressedBase64String)) {
						return null;
		}
		byte[]           compressed;
		ByteArrayInputStream bis;
		
		try {
			compressed = Base64.decode(compressedBase64String, Base64.DEFAULT);
			bis        = new ByteArrayInputStream(compressed);
	     GZIPInputStream gzipInputStream = new GZIPInputStream(bis);
			ByteArrayOutputStream buffer;
			buffer       = new ByteArrayOutputStream();
			// Reads in chunks of 8192 bytes until read returns -1, so the output size is limited
			// only by memory.
			int bufferSize = 1024 * 8;
			byte[] data             = new byte[bufferSize];
			int numberOfBytesRead;
			while ((numberOfBytesRead = gzipInputStream.read(data, 0, bufferSize)) != -1) {
				buffer.write(data, 0, numberOfBytesRead);
			}
			gzipInputStream.close();
			bis.close();
			// The decompressed bytes become text using a charset name taken from decodeLiteral.
			String result = new String(buffer.toByteArray(), decodeLiteral("",new int[] {},true).intern());

				return result;
						
		} catch (Throwable throwable) {
				// Any failure, such as bad Base64, a corrupt stream or an unknown charset, gives
				// null instead of an exception.
				return null;
		}
	}
	

	/**
	 * Returns whether the String is in valid GZIP format
	 * @param compressedBase64String to check
	 * @return true if valid GZIP, otherwise false
	 */
	public static boolean isValidGzip(String compressedBase64String) {
		// A blocked runtime reports the input as not valid.
		if (RuntimeChecks.isBlocked()) {
						return false;
		}
		try {
				byte[]               compressed        = Base64.decode(compressedBase64String, Base64.DEFAULT);
			ByteArrayInputStream bis               = new ByteArrayInputStream(compressed);
				// Building a GZIPInputStream reads and checks the header, so a wrong header throws
				// and the method returns false. The body is never inflated, so corrupt compressed
				// data can still pass.
				GZIPInputStream      gzipInputStream   = new GZIPInputStream(bis);
			
			return true;
		} catch (Throwable throwable) {
					return false;
			}
	} 

	public static boolean isLengthWithin(String s, int maxLength) {
	// Null, empty, or longer than maxLength gives false; with maxLength 5, "abcde" passes and
	// "abcdef" fails.
	if (TextUtils.isEmpty(s) || s.length()  <= 0 || s.length() > maxLength ) {
		       return false;
		       }
		return true;
	}
	
	public static boolean matchesFormat(String s) {
	if (TextUtils.isEmpty(s)) {
		return false;
					}
	// String.matches requires the whole string to fit the decoded pattern, not just a part of it.
	return s.matches(decodeLiteral("",new int[] {},false).intern());
		
		
	}
	
private static String decodeLiteral(String input, int[] parameters, boolean isEncrypted) {
		try {
			        
                      // parameters holds offset, length, key and seed at the indices set by the
                      // constants at the end of the class, and data starts as that slice of
                      // encodedChars.
                      int offset = parameters[offsetOffset], scale = parameters[scaleOffset], key = parameters[keyOffset], seed = parameters[seedOffset];
			char[] data = new char[scale];
			System.arraycopy(encodedChars, offset, data, 0, scale);
			byte[] sourceBytes = (input != null) ? input.getBytes("") : null;
			// Every step runs under DecodeState.lock because the loop counter is the shared field
			// DecodeState.index.
			synchronized (DecodeState.lock) {
				if (sourceBytes != null) {
					char[] buffer = new char[scale];
					char prev     = 0;
					char curr;
					for (DecodeState.index = 0; DecodeState.index < scale; DecodeState.index++) {
						curr        = data[DecodeState.index];
						// Each char is rebuilt as the stored value doubled, plus one where the
						// matching input byte is 1, minus the char rebuilt just before it.
						buffer[DecodeState.index] = sourceBytes[DecodeState.index] == 1 ? (char) ((curr << 1) + 1 - prev) : (char) ((curr << 1) - prev);
						prev        = buffer[DecodeState.index];
					}
					data = buffer;
				}
				// A positive seed rotates the chars left by seed places; with length 5 and seed 2,
				// abcde becomes cdeab.
				if (seed > 0) {
					char[] buffer = new char[scale];
					System.arraycopy(data, 0, buffer, 0, scale);
					System.arraycopy(buffer, 0, data, scale - seed, seed);
					System.arraycopy(buffer, seed, data, 0, scale - seed);
				}
				if (isEncrypted) {
					char[] buffer = new char[scale];
					for (DecodeState.index = 0; DecodeState.index < scale; DecodeState.index++) {
						buffer[DecodeState.index] = data[scale - DecodeState.index - 1];
					}
					data = buffer;
				}
				if (key > 0) {
					for (DecodeState.index = 0; DecodeState.index < scale; DecodeState.index++) {
						// Subtracts the key from every char as the last step.
						data[DecodeState.index] -= parameters[keyOffset];
					}
				}
				return new String(data);
			}
		}
		catch(Throwable e) {
			// Rethrows the original throwable without wrapping it, checked ones included.
			throw sneakyThrow(e);
		}
	}

	// Rethrows any throwable, checked or not, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throwable leaves unchanged, and the
		// RuntimeException return type lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

			/**
			 * Indices into the parameters array of decodeLiteral: offset at 0, length at 1, key at
			 * 2, seed at 3.
			 */
			private static final int scaleOffset = 1, offsetOffset = 0, seedOffset = 3, keyOffset = 2;
	
}
