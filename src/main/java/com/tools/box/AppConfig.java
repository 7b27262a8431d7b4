/*
 * Holds process-wide static settings: an application Context set at run time and two fixed
 * agreement page addresses. The static getters and setters own the state, and the nested Companion
 * forwards to them. The Companion's setAppContext both stores the context and calls
 * BooleanPreference.Companion.init with the same context.
 */
package com.tools.box;

import android.content.Context;

import com.tools.box.utils.BooleanPreference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class AppConfig {
   private static String USER_AGREEMENT_URL = "https://agreements.example/user.html";
   private static String PRIVACY_URL = "https://agreements.example/privacy.html";
   private static Context appContext;
   /**
    * Single shared Companion instance, built through the marker constructor because the
    * no-argument one is private.
    */
   public static final AppConfig.Companion Companion = new AppConfig.Companion(null);

   public static final Context getAppContext() {
      return appContext;
   }

   public static final void setAppContext(Context context) {
      appContext = context;
   }

   public static final String getUserAgreementUrl() {
      return USER_AGREEMENT_URL;
   }

   public static final String getPrivacyUrl() {
      return PRIVACY_URL;
   }

   public static final class Companion {
      public final Context getAppContext() {
         return AppConfig.getAppContext();
      }

      public final String getUserAgreementUrl() {
         return AppConfig.getUserAgreementUrl();
      }

      public final String getPrivacyUrl() {
         return AppConfig.getPrivacyUrl();
      }

      /**
       * Unlike init, this also hands the context to BooleanPreference, so callers wanting
       * preference setup must use this path.
       */
      public final void setAppContext(Context context) {
         this.init(context);
         BooleanPreference.Companion.init(context);
      }

      /**
       * Stores the context only; BooleanPreference is not initialised here.
       */
      public final void init(Context context) {
         AppConfig.setAppContext(context);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
