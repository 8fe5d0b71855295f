/*
 * Static shortcuts that each pass their arguments straight to one constructor, for Language, Data
 * in three arities, TranslationCode, or an empty ArrayList, so callers avoid writing `new`
 * themselves.
 */
package me.coconut.open.jlb.creation;

import java.util.ArrayList;

import me.coconut.open.jlb.math.data.Data;
import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.TranslationCode;

public class Factory {

	/**
	 * Parameters arrive as (name, code) but are passed to Language as (code, name), so callers use
	 * the name-first order.
	 */
	public static Language language(String name, String code) {
		return new Language(code, name);
	}
	
	public static Data data(String name, Object valueA, Object valueB) {
		return new Data(name, valueA, valueB);
	}
	
	/**
	 * The element type is inferred from the assignment target, so `ArrayList<String> l =
	 * Factory.array();` needs no explicit type argument.
	 */
	public static <T> ArrayList<T> array() {
		return new ArrayList<>();
	}
	
	public static Data data(String name, Object valueA, Object valueB, Object valueC) {
		return new Data(name, valueA, valueB, valueC);
	}
	
	public static TranslationCode code(String name, String object) {
		return new TranslationCode(name, object);
	}

	public static Data data(String name, Object valueA) {
		return new Data(name, valueA);
	}
}
