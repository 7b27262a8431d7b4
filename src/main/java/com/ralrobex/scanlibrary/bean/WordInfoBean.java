package com.ralrobex.scanlibrary.bean;

import java.util.List;

/** An OCR result: one Words item per recognised line. */
public class WordInfoBean {
	public List<Words> words_result;

	public WordInfoBean(List<Words> words_result) {
		this.words_result = words_result;
	}

	public static class Words {
		public String words;

		public Words(String words) {
			this.words = words;
		}
	}
}
