package com.tools.box.utils;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * MD5 digests and the carrier of a phone number (libphonenumber's offline carrier data).
 */
public final class OperatorUtils {

    private OperatorUtils() {
    }

    /** The MD5 digest of the text's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The carrier name (in Chinese) of a number dialled within the given country, or an empty
     * string when the number cannot be parsed or its carrier is unknown.
     */
    public static String getOperatorName(Context context, String phone, int countryCode) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            PhoneNumber number = util.parse(phone, util.getRegionCodeForCountryCode(countryCode));
            return PhoneNumberToCarrierMapper.getInstance().getNameForNumber(number, Locale.CHINESE);
        } catch (NumberParseException e) {
            return "";
        }
    }
}
