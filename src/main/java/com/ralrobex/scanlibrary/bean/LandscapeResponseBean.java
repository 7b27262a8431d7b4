package com.ralrobex.scanlibrary.bean;

import java.util.List;

/** A Meitu image-processing answer: media_info_list[0].media_data is the processed picture in base64. */
public class LandscapeResponseBean {
	public List<MediaInfo> media_info_list;

	public static class MediaInfo {
		public String media_data;
	}
}
