package me.coconut.open.jlb.creation;

import java.util.ArrayList;

import me.coconut.open.jlb.math.data.Data;
import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.TranslationCode;

public class Factory {

	public static Language language(String name, String translations) {
		return new Language(translations, name);
	}
	
	public static Data data(String name, Object defaultValue, Object def) {
		return new Data(name, defaultValue, def);
	}
	
	public static <T> ArrayList<T> array() {
		return new ArrayList<>();
	}
	
	public static Data data(String name, Object defaultValue, Object def1, Object def2) {
		return new Data(name, defaultValue, def1, def2);
	}
	
	public static TranslationCode code(String name, String code) {
		return new TranslationCode(name, code);
	}

	public static Data data(String name, Object object) {
		return new Data(name, object);
	}
}
