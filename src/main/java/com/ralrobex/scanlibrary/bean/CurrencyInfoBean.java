package com.ralrobex.scanlibrary.bean;

/** A currency recognition result; an empty name means nothing was recognised. */
public class CurrencyInfoBean {
	public String currencyName;

	public CurrencyInfoBean(String currencyName) {
		this.currencyName = currencyName;
	}
}
