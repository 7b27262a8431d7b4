package com.ralrobex.scanlibrary.bean;

/** The OAuth token of the recognition API. */
public class DiscernTokenBean {
	public String access_token;

	public DiscernTokenBean(String access_token) {
		this.access_token = access_token;
	}
}
