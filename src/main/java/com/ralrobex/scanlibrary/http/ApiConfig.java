/*
 * Holds the relative endpoint paths, absolute endpoint addresses and key strings used by the HTTP
 * layer. Each value is a private static final constant behind a public static getter. Relative
 * paths suit HttpManager.get and postForm, which put a base address in front of them. Absolute
 * addresses already carry the key and secret as query parameters, so they suit postJson, which
 * uses its address as given. UrlAccessor repeats every static getter as an instance method, so the
 * single instance in urls returns the same strings through an object.
 */
package com.ralrobex.scanlibrary.http;

/**
 * <p> API paths, urls and keys. </ p>
 */

public final class ApiConfig {
	/**
	 * Created once during class initialisation through the private constructor, so it is the only
	 * UrlAccessor instance.
	 */
	public static final UrlAccessor urls=new UrlAccessor();
	/** OAuth access token path. */
	public static final String getTokenPath() {
		return tokenPath;
	}

	/**
	 * Ends in a question mark because HttpManager.get appends its params string straight after the
	 * path: for params "a=1" the request address becomes the base address followed by
	 * "oauth/2.0/token?a=1".
	 */
	private static final String tokenPath = "oauth/2.0/token?";
	/** Currency recognition path. */
	public static final String getCurrencyPath() {
		return currencyPath;
	}

	/**
	 * Relative, with no leading slash, because HttpManager's base address already ends in a slash;
	 * a leading slash here would give a double slash in the request address.
	 */
	private static final String currencyPath = "rest/2.0/image-classify/v1/currency";
	/** Plant recognition path. */
	public static final String getPlantPath() {
		return plantPath;
	}

	private static final String plantPath = "rest/2.0/image-classify/v1/plant";
	/** Car recognition path. */
	public static final String getCarPath() {
		return carPath;
	}

	private static final String carPath = "rest/2.0/image-classify/v1/car";
	/** Animal recognition path. */
	public static final String getAnimalPath() {
		return animalPath;
	}

	private static final String animalPath = "rest/2.0/image-classify/v1/animal";
	/** Hong Kong and Macau exit-entry permit OCR path. */
	public static final String getExitEntryPermitPath() {
		return exitEntryPermitPath;
	}

	private static final String exitEntryPermitPath = "rest/2.0/ocr/v1/HK_Macau_exitentrypermit";
	/** Red wine recognition path. */
	public static final String getRedwinePath() {
		return redwinePath;
	}

	private static final String redwinePath = "rest/2.0/image-classify/v1/redwine";
	/** Dish recognition path. */
	public static final String getDishPath() {
		return dishPath;
	}

	/**
	 * Version segments differ from path to path (v2 here and for advanced_general, v1 for most
	 * others), so each path is spelled out in full instead of being built from a shared prefix.
	 */
	private static final String dishPath = "rest/2.0/image-classify/v2/dish";
	/** General high-accuracy OCR path. */
	public static final String getAccurateBasicPath() {
		return accurateBasicPath;
	}

	private static final String accurateBasicPath = "rest/2.0/ocr/v1/accurate_basic";
	/** Numbers OCR path. */
	public static final String getNumbersPath() {
		return numbersPath;
	}

	private static final String numbersPath = "rest/2.0/ocr/v1/numbers";
	/** Ingredient recognition path. */
	public static final String getIngredientPath() {
		return ingredientPath;
	}

	private static final String ingredientPath = "rest/2.0/image-classify/v1/classify/ingredient";
	/** Advanced general image recognition path. */
	public static final String getAdvancedGeneralPath() {
		return advancedGeneralPath;
	}

	private static final String advancedGeneralPath = "rest/2.0/image-classify/v2/advanced_general";
	/** Food segmentation url. */
	public static final String getFoodSegmentUrl() {
		return foodSegmentUrl;
	}

	/**
	 * Folded into one constant at compile time, because apiKey and apiSecret are static final
	 * strings initialised with literals, even though they are declared further down. If either
	 * were computed at runtime instead, this field would be initialised first in textual order and
	 * read null, giving "api_key=null" in the address.
	 */
	private static final String foodSegmentUrl = "https://openapi.mtlab.meitu.com/v1/foodsegment?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;

	/** Style transfer path (style_trans). */
	public static final String getStyleTransPath() {
		return styleTransPath;
	}

	private static final String styleTransPath = "rest/2.0/image-process/v1/style_trans";
	/** Selfie to anime path (selfie_anime). */
	public static final String getSelfieAnimePath() {
		return selfieAnimePath;
	}

	/**
	 * Like the other image-process paths, this is relative and must go through get or postForm,
	 * which add the base address.
	 */
	private static final String selfieAnimePath ="rest/2.0/image-process/v1/selfie_anime";
	/** Photo colourization path (colourize). */
	public static final String getColourizePath() {
		return colourizePath;
	}

	private static final String colourizePath = "rest/2.0/image-process/v1/colourize";
	/** Moire removal path (remove_moire). */
	public static final String getRemoveMoirePath() {
		return removeMoirePath;
	}

	private static final String removeMoirePath = "rest/2.0/image-process/v1/remove_moire";
	/** Mosaic style url (mosaicstyle). */
	public static final String getMosaicStyleUrl() {
		return mosaicStyleUrl;
	}

	/**
	 * Built the same way as foodSegmentUrl; the secret sits in the query string, and postJson logs
	 * only the body, not the address.
	 */
	private static final String mosaicStyleUrl = "https://openapi.mtlab.meitu.com/v2/mosaicstyle?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;

	/** Multi object detection path. */
	public static final String getMultiObjectDetectPath() {
		return multiObjectDetectPath;
	}

	private static final String multiObjectDetectPath = "rest/2.0/image-classify/v1/multi_object_detect";
	/** Image dehaze path (dehaze). */
	public static final String getDehazePath() {
		return dehazePath;
	}

	private static final String dehazePath = "rest/2.0/image-process/v1/dehaze";
	/** Contrast enhancement path (contrast_enhance). */
	public static final String getContrastEnhancePath() {
		return contrastEnhancePath;
	}

	private static final String contrastEnhancePath = "rest/2.0/image-process/v1/contrast_enhance";
	/** Denoise url (denoise). */
	public static final String getDenoiseUrl() {
		return denoiseUrl;
	}

	private static final String denoiseUrl = "https://openapi.mtlab.meitu.com/v2/denoise?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;
	/** Emoji material url (EmojMaterialH5). */
	public static final String getEmojiUrl() {
		return emojiUrl;
	}

	private static final String emojiUrl ="https://openapi.mtlab.meitu.com/v1/EmojMaterialH5?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;
	/** Beard url (beard). */
	public static final String getBeardUrl() {
		return beardUrl;
	}

	/**
	 * Complete addresses like this one must not be passed to get or postForm, which would put the
	 * base address in front and produce an invalid address.
	 */
	private static final String beardUrl ="https://openapi.mtlab.meitu.com/v1/beard?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;
	/** Beauty url (beauty). */
	public static final String getBeautyUrl() {
		return beautyUrl;
	}

	private static final String beautyUrl = "https://openapi.mtlab.meitu.com/v1/beauty?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;
	/** Filter url (filter). */
	public static final String getFilterUrl() {
		return filterUrl;
	}

	private static final String filterUrl = "https://openapi.mtlab.meitu.com/v1/filter?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;

	/** AI image quality url (aiquality). */
	public static final String getAiQualityUrl() {
		return aiQualityUrl;
	}

	/**
	 * Also folded at compile time, so every read returns the same string with no work at runtime.
	 */
	private static final String aiQualityUrl = "https://openapi.mtlab.meitu.com/v1/aiquality?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;
	/** ID photo url (certified). */
	public static final String getCertifiedUrl() {
		return certifiedUrl;
	}

	private static final String certifiedUrl = "https://openapi.mtlab.meitu.com/v1/certified?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;
	/** Style change url (mtstyle). */
	public static final String getMtStyleUrl() {
		return mtStyleUrl;
	}

	private static final String mtStyleUrl = "https://openapi.mtlab.meitu.com/v1/mtstyle?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;
	/** Sketch url (csketch). */
	public static final String getCsketchUrl() {
		return csketchUrl;
	}

	private static final String csketchUrl = "https://openapi.mtlab.meitu.com/v2/csketch?api_key="+ ApiConfig.apiKey+"&api_secret="+ ApiConfig.apiSecret;

	/**
	 * HttpManager reads none of the key getters, so a caller that needs these values must put them
	 * into the request itself.
	 */
	public static final String getAccessKeyA() {
		return accessKeyA;
	}

	private static final String accessKeyA = "YOUR_ACCESS_KEY_A";
	public static final String getAccessKeyB() {
		return accessKeyB;
	}

	private static final String accessKeyB = "YOUR_ACCESS_KEY_B";
	public static final String getAccessKeyC() {
		return accessKeyC;
	}

	private static final String accessKeyC = "YOUR_ACCESS_KEY_C";
	public static final String getAccessKeyD() {
		return accessKeyD;
	}

	private static final String accessKeyD = "YOUR_ACCESS_KEY_D";
	public static final String getSecretKeyA() {
		return secretKeyA;
	}

	private static final String secretKeyA = "YOUR_SECRET_KEY_A";
	public static final String getSecretKeyB() {
		return secretKeyB;
	}

	private static final String secretKeyB = "YOUR_SECRET_KEY_B";

	/**
	 * Used only inside the absolute-address constants above, and no getter returns it, so it
	 * reaches callers only as part of those addresses.
	 */
	private static final String apiKey = "YOUR_MEITU_API_KEY";

	/**
	 * Same as apiKey: it appears only inside the absolute addresses, where it follows
	 * "&api_secret=".
	 */
	private static final String apiSecret = "YOUR_MEITU_API_SECRET";

	/**
	 * Has one instance method for each static getter in ApiConfig, and each one forwards without
	 * change, so ApiConfig.urls.getX() and ApiConfig.getX() always return the same string.
	 */
	public static final class UrlAccessor {
		/**
		 * Private, so only ApiConfig can construct it, and it does so only for urls.
		 */
		private UrlAccessor(){

		}

		public final String getFilterUrl() {
			return ApiConfig.getFilterUrl();
		}

		public final String getEmojiUrl() {
			return ApiConfig.getEmojiUrl();
		}

		public final String getCurrencyPath() {
			return ApiConfig.getCurrencyPath();
		}

		/**
		 * Key getters are mixed in among the path and address getters here, so find a method by
		 * its name rather than by its position.
		 */
		public final String getAccessKeyB() {
			return ApiConfig.getAccessKeyB();
		}

		public final String getContrastEnhancePath() {
			return ApiConfig.getContrastEnhancePath();
		}

		public final String getExitEntryPermitPath() {
			return ApiConfig.getExitEntryPermitPath();
		}

		public final String getStyleTransPath() {
			return ApiConfig.getStyleTransPath();
		}

		public final String getMosaicStyleUrl() {
			return ApiConfig.getMosaicStyleUrl();
		}

		public final String getDenoiseUrl() {
			return ApiConfig.getDenoiseUrl();
		}

		public final String getIngredientPath() {
			return ApiConfig.getIngredientPath();
		}

		public final String getBeardUrl() {
			return ApiConfig.getBeardUrl();
		}

		public final String getAccessKeyC() {
			return ApiConfig.getAccessKeyC();
		}

		public final String getRedwinePath() {
			return ApiConfig.getRedwinePath();
		}

		/**
		 * Returns the path with its trailing question mark, ready for HttpManager.get to append
		 * the query parameters.
		 */
		public final String getTokenPath() {
			return ApiConfig.getTokenPath();
		}

		public final String getAccessKeyA() {
			return ApiConfig.getAccessKeyA();
		}

		public final String getColourizePath() {
			return ApiConfig.getColourizePath();
		}

		/**
		 * Returns a relative path; pass it as the url argument of get or postForm, never of
		 * postJson.
		 */
		public final String getDishPath() {
			return ApiConfig.getDishPath();
		}

		public final String getNumbersPath() {
			return ApiConfig.getNumbersPath();
		}

		public final String getPlantPath() {
			return ApiConfig.getPlantPath();
		}

		public final String getSelfieAnimePath() {
			return ApiConfig.getSelfieAnimePath();
		}

		public final String getCertifiedUrl() {
			return ApiConfig.getCertifiedUrl();
		}

		public final String getSecretKeyA() {
			return ApiConfig.getSecretKeyA();
		}

		public final String getCsketchUrl() {
			return ApiConfig.getCsketchUrl();
		}

		public final String getDehazePath() {
			return ApiConfig.getDehazePath();
		}

		public final String getAdvancedGeneralPath() {
			return ApiConfig.getAdvancedGeneralPath();
		}

		public final String getSecretKeyB() {
			return ApiConfig.getSecretKeyB();
		}

		public final String getRemoveMoirePath() {
			return ApiConfig.getRemoveMoirePath();
		}

		public final String getBeautyUrl() {
			return ApiConfig.getBeautyUrl();
		}

		/**
		 * Returns the full address with key and secret already in its query, for use as the url
		 * argument of postJson.
		 */
		public final String getFoodSegmentUrl() {
			return ApiConfig.getFoodSegmentUrl();
		}

		public final String getAiQualityUrl() {
			return ApiConfig.getAiQualityUrl();
		}

		public final String getCarPath() {
			return ApiConfig.getCarPath();
		}

		public final String getMtStyleUrl() {
			return ApiConfig.getMtStyleUrl();
		}

		public final String getMultiObjectDetectPath() {
			return ApiConfig.getMultiObjectDetectPath();
		}

		public final String getAccurateBasicPath() {
			return ApiConfig.getAccurateBasicPath();
		}

		public final String getAccessKeyD() {
			return ApiConfig.getAccessKeyD();
		}

		/**
		 * Like every method in this class, it forwards to the static getter, so the value is fixed
		 * once the class is initialised and the same for every caller.
		 */
		public final String getAnimalPath() {
			return ApiConfig.getAnimalPath();
		}

	}
}
