/*
 * Wraps a java.lang.String together with a separately stored length and exposes capitalized
 * methods that delegate to the wrapped string. The lowercase CharSequence, Comparable and Object
 * overrides forward to those capitalized methods. Most operations return a new wrapper, but
 * StringCopy and IsBlank change this instance's value and length in place. Comparable is declared
 * against java.lang.String, so compareTo first wraps its argument.
 */
package cn.calnonex.lang;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.IntStream;

public final class String implements Serializable, Comparable<java.lang.String>, CharSequence {
	private java.lang.String value;
	/**
	 * Stored apart from value; IsEmpty, CompareTo, Equals and HashCode read this field rather than
	 * value.length().
	 */
	private int length;
	private java.lang.String getValue() {
		return this.value;
	}
	private void setValue(java.lang.String value) {
		this.value = value;
	}
	private int getLength() {
		return this.length;
	}
	private void setLength(int length) {
		this.length = length;
	}
	public String() {
		this.value = "";
		this.length = 0;
	}
	/**
	 * A null argument throws NullPointerException when length() is called on it.
	 */
	public String(java.lang.String string) {
		this.value = string;
		this.length = string.length();
	}
	/**
	 * Copies the array one char at a time, so later edits to the array do not reach this object;
	 * length is the array length.
	 */
	public String(char[] string) {
		StringBuilder builder = new StringBuilder("");
		for (char ch:string) {
			builder.append(ch);
		}
		this.value = builder.toString();
		this.length = string.length;
	}
	/**
	 * The java.lang.String constructor throws IndexOutOfBoundsException when offset and count fall
	 * outside the array.
	 */
	public String(char[] value, int offset, int count) {
		this.value = new java.lang.String(value, offset, count);
		this.length = count;
	}
	public int Length() {
		return this.length;
	}
	/**
	 * Fills this object only while it is empty; a non-empty target is left unchanged and false is
	 * returned.
	 */
	public boolean StringCopy(cn.calnonex.lang.String source) {
		if (IsEmpty()) {
			this.value = source.value;
			this.length = source.Length();
			return true;
		}
		return false;
	}
	public boolean StringCopy(java.lang.String source) {
		if (IsEmpty()) {
			this.value = source;
			this.length = source.length();
			return true;
		}
		return false;
	}
	/**
	 * A null value also counts as empty, so IsEmpty never dereferences value.
	 */
	public boolean IsEmpty()  {
		return this.value == null || this.length == 0;
	}
	public boolean IsNotEmpty() {
		return !IsEmpty();
	}
	/**
	 * Trims this object in place before testing, so "  a " becomes "a" with length 1, and the
	 * method returns false.
	 */
	public boolean IsBlank() {
		this.value = this.value.trim();
		this.length = this.value.length();
		return IsEmpty();
	}
	public cn.calnonex.lang.String Trim() {
		return new cn.calnonex.lang.String(this.value.trim());
	}
	public boolean EqualsIgnoreCase(cn.calnonex.lang.String anotherString) {
		return value.equalsIgnoreCase(anotherString.value);
	}
	public char CharAt(int index) throws IndexOutOfBoundsException{
		return value.charAt(index);
	}
	public cn.calnonex.lang.String SubString(int start, int end) {
		return new cn.calnonex.lang.String(value.substring(start, end));
	}
	/**
	 * Compares UTF-16 units in order: "abc" vs "abd" returns 'c' - 'd' = -1, and when one string
	 * is a prefix, "ab" vs "abc" returns 2 - 3 = -1.
	 */
	public int CompareTo(cn.calnonex.lang.String anotherString) {
		int len1 = Length();
		int len2 = anotherString.Length();
		int lim = Math.min(len1, len2);

		char v1[] = value.toCharArray();
		char v2[] = anotherString.value.toCharArray();

		int k = 0;
		while (k < lim) {
			char c1 = v1[k];
			char c2 = v2[k];
			if (c1 != c2) {
				return c1 - c2;
			}
			k++;
		}
		return len1 - len2;
	}
	public IntStream CodePoints() {
		return CharSequence.super.codePoints();
	}
	public IntStream Chars() {
		return CharSequence.super.chars();
	}
	@Deprecated
	@Override
	public int length() {
		return Length();
	}
	@Deprecated
	@Override
	public char charAt(int index) {
		return CharAt(index);
	}
	@Deprecated
	@Override
	public CharSequence subSequence(int start, int end) {
		return SubString(start, end);
	}

	/**
	 * Builds a fresh java.lang.String from the chars of value.
	 */
	@Override
	public java.lang.String toString() {
		StringBuilder builder = new StringBuilder("");
		for (char ch:value.toCharArray()) {
			builder.append(ch);
		}
		return builder.toString();
	}

	@Deprecated
	@Override
	public IntStream chars() {
		return Chars();
	}
	@Deprecated
	@Override
	public IntStream codePoints() {
		return CodePoints();
	}
	@Deprecated
	@Override
	public int compareTo(java.lang.String o) {
		return CompareTo(new cn.calnonex.lang.String(o));
	}
	public char[] ToCharArray() {
		return value.toCharArray();
	}
	/**
	 * Length is checked first so the loop can index both arrays up to value1.length.
	 */
	public boolean Equals(cn.calnonex.lang.String anotherString) {
		if (Length() != anotherString.Length()) {
			return false;
		}
		char[] value1 = this.ToCharArray(),
			   value2 = anotherString.ToCharArray();
		for (int i = 0; i < value1.length; i++) {
			if (value1[i] != value2[i]) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Matches only the exact same class and compares both the stored length and the wrapped value.
	 */
	public boolean Equals(Object anotherObject) {
		if (this == anotherObject) {
			return true;
		}
		if (anotherObject == null||getClass() != anotherObject.getClass()) {
			return false;
		}
		cn.calnonex.lang.String string = (cn.calnonex.lang.String) anotherObject;
		return getLength() == string.getLength() && getValue().equals(string.getValue());
	}
	@Deprecated
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null||getClass() != o.getClass()) {
			return false;
		}
		cn.calnonex.lang.String string = (cn.calnonex.lang.String) o;
		return getLength() == string.getLength() && getValue().equals(string.getValue());
	}
	/**
	 * Hashes the same two fields that equals compares, so equal objects get equal hashes.
	 */
	public int HashCode() {
		return Objects.hash(getValue(), getLength());
	}
	@Deprecated
	@Override
	public int hashCode() {
		return HashCode();
	}
	/**
	 * Always encodes as UTF-8, whatever the platform default is.
	 */
	public byte[] GetBytes() {
		return value.getBytes(StandardCharsets.UTF_8);
	}
	public byte[] GetBytes(java.lang.String charsetName) throws UnsupportedEncodingException {
		return value.getBytes(charsetName);
	}
	/**
	 * A null charset falls back to the JVM default charset.
	 */
	public byte[] GetBytes(Charset charset) {
		charset = charset == null?Charset.defaultCharset():charset;
		return value.getBytes(charset);
	}
	public cn.calnonex.lang.String Lower() {
		return new cn.calnonex.lang.String(value.toLowerCase());
	}
	/**
	 * A null locale falls back to Locale.ROOT, so the result does not depend on the default
	 * locale.
	 */
	public cn.calnonex.lang.String Lower(Locale locale) {
		locale = locale == null ? Locale.ROOT : locale;
		return new cn.calnonex.lang.String(value.toLowerCase(locale));
	}
	public cn.calnonex.lang.String Upper() {
		return new cn.calnonex.lang.String(value.toUpperCase());
	}
	public cn.calnonex.lang.String Upper(Locale locale) {
		locale = locale == null ? Locale.ROOT : locale;
		return new cn.calnonex.lang.String(value.toUpperCase(locale));
	}
}
