/*
 * Tests for cn.calnonex.lang.String cover building, copying, trimming, reading characters,
 * ordering, equality and hashing, encoding, case changes, use as a CharSequence and Java
 * serialization. Each test builds fresh values through the Of helper, so no state is shared
 * between tests. The assertions pin down behaviour that differs from java.lang.String, such as
 * copying only into an empty target and CompareTo returning -1 instead of a difference.
 */
package cn.calnonex.lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Pattern;
import org.junit.Test;

public class StringTest {
	/**
	 * Wraps a platform string so each test can build a value in one call.
	 */
	private static cn.calnonex.lang.String Of(java.lang.String text) {
		return new cn.calnonex.lang.String(text);
	}

	@Test
	public void MakesAndMeasures() {
		assertEquals(0, new cn.calnonex.lang.String().Length());
		assertEquals(3, Of("abc").Length());
		assertEquals(2, new cn.calnonex.lang.String(new char[] {'a', 'b'}).Length());
		// Offset 1 and count 3 over "xabcx" select indexes 1 to 3, giving "abc".
		cn.calnonex.lang.String slice = new cn.calnonex.lang.String("xabcx".toCharArray(), 1, 3);
		assertEquals("abc", slice.toString());
		assertEquals(3, slice.Length());
		// Offset 1 with count 2 on a two-char array would need index 2, one past the end, so
		// construction must throw.
		assertThrows(StringIndexOutOfBoundsException.class, () -> new cn.calnonex.lang.String("ab".toCharArray(), 1, 2));
	}

	@Test
	public void CopiesOnlyIntoEmpty() {
		cn.calnonex.lang.String target = new cn.calnonex.lang.String();
		// StringCopy is expected to succeed only while the target is empty; later copies, from
		// either argument type, return false and keep "xyz".
		assertTrue(target.StringCopy(Of("xyz")));
		assertEquals("xyz", target.toString());
		assertEquals(3, target.Length());
		assertTrue(target.Equals(Of("xyz")));
		assertFalse(target.StringCopy(Of("other")));
		assertFalse(target.StringCopy("other"));
		assertEquals("xyz", target.toString());
		// A value made from "" counts as empty, so the copy is allowed.
		cn.calnonex.lang.String plain = Of("");
		assertTrue(plain.StringCopy("ab"));
		assertEquals(2, plain.Length());
		assertEquals("ab", plain.toString());
	}

	@Test
	public void TellsEmptyAndBlank() {
		assertTrue(new cn.calnonex.lang.String().IsEmpty());
		assertFalse(Of("a").IsEmpty());
		assertTrue(Of("a").IsNotEmpty());
		assertTrue(Of(" \t ").IsBlank());
		// The test expects IsBlank to leave the receiver trimmed: "  ab  " drops from length 6 to
		// 2.
		cn.calnonex.lang.String padded = Of("  ab  ");
		assertFalse(padded.IsBlank());
		assertEquals(2, padded.Length());
		assertEquals("ab", padded.toString());
	}

	@Test
	public void TrimLeavesOriginal() {
		cn.calnonex.lang.String padded = Of("  ab ");
		cn.calnonex.lang.String trimmed = padded.Trim();
		assertEquals("ab", trimmed.toString());
		assertEquals(2, trimmed.Length());
		assertEquals("  ab ", padded.toString());
		assertEquals(5, padded.Length());
	}

	@Test
	public void ReadsCharacters() {
		// The surrogate pair fills indexes 1 and 2, so 'b' sits at 3 and index 4 is out of range.
		cn.calnonex.lang.String text = Of("a\uD83D\uDE00b");
		assertEquals('b', text.CharAt(3));
		assertThrows(IndexOutOfBoundsException.class, () -> text.CharAt(4));
		// SubString(1, 3) excludes its end index, returning exactly the pair.
		assertEquals("\uD83D\uDE00", text.SubString(1, 3).toString());
		assertArrayEquals("a\uD83D\uDE00b".toCharArray(), text.ToCharArray());
		assertArrayEquals(new int[] {'a', 0xD83D, 0xDE00, 'b'}, text.Chars().toArray());
		// Chars yields each UTF-16 unit, while CodePoints merges the pair into 0x1F600.
		assertArrayEquals(new int[] {'a', 0x1F600, 'b'}, text.CodePoints().toArray());
	}

	@Test
	public void Orders() {
		// The expected result is -1, not a character difference; a shorter prefix such as "ab"
		// sorts before "abc".
		assertEquals(-1, Of("ab").CompareTo(Of("ac")));
		assertEquals(-1, Of("ab").CompareTo(Of("abc")));
		assertEquals(0, Of("ab").CompareTo(Of("ab")));
		assertEquals(-1, Of("ab").compareTo("ac"));
		assertTrue(Of("Hello").EqualsIgnoreCase(Of("hELLO")));
	}

	@Test
	public void EqualsAndHashes() {
		cn.calnonex.lang.String text = Of("abc");
		cn.calnonex.lang.String fromChars = new cn.calnonex.lang.String(new char[] {'a', 'b', 'c'});
		assertTrue(text.Equals(fromChars));
		assertTrue(text.Equals((Object) fromChars));
		assertTrue(text.equals(fromChars));
		assertEquals(text.HashCode(), fromChars.hashCode());
		assertFalse(text.Equals(Of("abd")));
		assertFalse(text.Equals(Of("ab")));
		assertFalse(text.Equals((Object) Of("abd")));
		// A java.lang.String with the same characters is never equal to this type.
		assertFalse(text.Equals("abc"));
		assertFalse(text.equals("abc"));
		// Three values built in different ways must hash and compare alike, leaving one set entry.
		HashSet<cn.calnonex.lang.String> set = new HashSet<>(Arrays.asList(text, fromChars,
			new cn.calnonex.lang.String("xabcx".toCharArray(), 1, 3)));
		assertEquals(1, set.size());
	}

	@Test
	public void Encodes() throws UnsupportedEncodingException {
		cn.calnonex.lang.String text = Of("\u00e9");
		// With no argument the bytes are expected in UTF-8: é becomes C3 A9, while ISO-8859-1
		// gives the single byte E9.
		assertArrayEquals(new byte[] {(byte) 0xC3, (byte) 0xA9}, text.GetBytes());
		assertArrayEquals(new byte[] {(byte) 0xE9}, text.GetBytes("ISO-8859-1"));
		assertArrayEquals("\u00e9".getBytes(Charset.defaultCharset()), text.GetBytes((Charset) null));
		assertThrows(UnsupportedEncodingException.class, () -> text.GetBytes("no-such-charset"));
	}

	@Test
	public void ChangesCase() {
		Locale turkish = new Locale("tr");
		assertEquals("t\u0131tle", Of("TITLE").Lower(turkish).toString());
		assertEquals("T\u0130TLE", Of("title").Upper(turkish).toString());
		assertEquals("title", Of("TITLE").Lower(null).toString());
		assertEquals("TITLE", Of("title").Upper(null).toString());
		assertEquals("AB", Of("aB").Upper().toString());
		assertEquals("ab", Of("aB").Lower().toString());
	}

	@Test
	public void ServesAsCharSequence() {
		cn.calnonex.lang.String text = Of("xyz");
		// These library calls accept only a CharSequence, so they pass only if length, charAt and
		// subSequence behave as for "xyz".
		assertTrue(Pattern.matches("x.z", text));
		assertEquals("yz", new StringBuilder().append(text, 1, 3).toString());
		assertTrue("xyz".contentEquals(text));
		assertEquals("xyz", text.toString());
	}

	@Test
	public void Serializes() throws Exception {
		cn.calnonex.lang.String text = Of("hello");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(text);
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			cn.calnonex.lang.String back = (cn.calnonex.lang.String) in.readObject();
			assertTrue(text.Equals(back));
			assertEquals(5, back.Length());
		}
	}
}
