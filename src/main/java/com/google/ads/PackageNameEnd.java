/*
 * Joins the fragments in array order into one string, which callers append after another built
 * part to get the name compared with the package name.
 */
package com.google.ads;

/**
 * Second part of the package name that the screens compare with getPackageName(), after
 * StringTable.buildString(). Its fragments are hidden in the shipped build and are not supplied
 * here, so it holds none and the package check stays in force.
 */
public class PackageNameEnd {
	String[] fragments = {};

	public String joinFragments() {
		StringBuilder joined = new StringBuilder();
		for (String fragment : fragments) {
			joined.append(fragment);
		}
		return joined.toString();
	}
}
