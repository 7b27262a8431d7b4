package com.ralrobex.scanlibrary.bean;

import java.io.Serializable;

/** One recognition result: a label (root) and the object recognised under it (keyword). */
public class DiscernInfoBean implements Serializable {
	public String root;
	public String keyword;

	public DiscernInfoBean(String root, String keyword) {
		this.root = root;
		this.keyword = keyword;
	}
}
