/*
 * JSON pretty-printer screen: the user pastes text, and the format button re-indents it on a
 * worker thread while a horizontal progress dialog counts the characters done. The result then
 * fades in on a card, and the copy button puts it on the clipboard. The formatter does no parsing
 * or validation. It only rewrites structural characters outside string literals, so malformed
 * input still produces output. Views are bound by ButterKnife in `onCreate`, so the fields stay
 * null until `bind` runs.
 */
package com.tools.box.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tools.box.AttrIds;
import com.tools.box.LayoutIds;
import com.tools.box.ResString;
import com.tools.box.StyleIds;
import com.tools.box.ViewIds;

import java.util.Objects;
import java.util.Scanner;

import lib.dialog.core.MessageDialog;
import lib.statusbar.core.StatusBarHelper;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

public class JsonActivity extends AppCompatActivity {

	@BindView(ViewIds.bar) Toolbar toolbar;
	@BindView(ViewIds.m) ViewGroup root;
	@BindView(ViewIds.name) TextInputLayout textInputLayout;
	@BindView(ViewIds.name2) TextInputEditText textInputEditText;
	@BindView(ViewIds.card) CardView card;
	@BindView(ViewIds.content) AutoCompleteTextView textView;
	@BindView(ViewIds.shibie) MaterialButton button1;
	@BindView(ViewIds.fuzhi) MaterialButton button2;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_json);
		ButterKnife.bind(this);
		
		StatusBarHelper bar = StatusBarHelper.create(this);

		bar.setTransparent(true);
		bar.setStatusBarColor(AttrIds.appbarColor);
		bar.setBackgroundColor(AttrIds.backgroundColor);
		bar.setLightStatusBar(true);
		bar.apply();
		
		toolbar.setTitle("Json格式化");
		setSupportActionBar(toolbar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		toolbar.setNavigationOnClickListener(v -> {
			onBackPressed();
		});
		
		textInputEditText.addTextChangedListener(new TextWatcher(){
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					// Clears the empty-input error as soon as the user starts editing.
					textInputLayout.setErrorEnabled(false);
				}
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				@Override
				public void afterTextChanged(Editable s) {}
			});
		button1.setOnClickListener(v -> {
			// Empty input only shows the error; no dialog or thread is started.
			if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
				textInputLayout.setError("请输入Json内容");
				textInputLayout.setErrorEnabled(true);
			} else {
				try {
					char[] s = textInputEditText.getText().toString().toCharArray();
					// Line breaks use the platform separator, not a fixed "\n".
					String d = System.lineSeparator();
					// These are one-element arrays so the worker lambda can change them, because
					// captured locals must be effectively final.
					boolean[] f = {false};
					String[] r = {""};
					ProgressDialog dialog = new ProgressDialog(this, StyleIds.Theme_AppCompat_DayNight_Dialog_Alert);

					dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					dialog.setIndeterminate(false);
					dialog.setMax(s.length);
					dialog.setMessage("正在格式化中...");
					dialog.setCancelable(false);
					dialog.show();

					new Thread(() -> {
						Looper.prepare();

						// Re-indent character by character; f[0] tracks whether we are inside a string literal
						for (int i = 0, indent = 0; i < s.length; i++) {
							char c = s[i];
							// The progress maximum is `s.length`, so the bar reaches `length - 1`
							// on the last character.
							dialog.setProgress(i);

							// A quote toggles the in-string flag. Inside a string, the next branch
							// copies a backslash together with the character after it, so an
							// escaped quote never toggles the flag. All characters inside strings,
							// whitespace included, are kept unchanged.
							if (c == '"') {
								r[0] += c;
								f[0] = !f[0];
							}
							else if (f[0]) r[0] += c + ((c == '\\' && i + 1 < s.length) ? s[++i] + "" : "");
							else switch (c) {
								case ',':
									// A comma starts a new line at the current indent: `"%4s"` of
									// "" gives four spaces. At indent 0 the pattern becomes `"%s"`
									// and yields nothing, because `"%0s"` would throw.
									r[0] += c + d + String.format("%" + ((indent > 0) ? indent : "") + "s", "");
									break;
								case ':':
									r[0] += c + " ";
									break;
								case '{':
								case '[':
									// The indent grows by 4 before it is formatted. So `{"a":1}`
									// becomes "{", a newline, four spaces, `"a": 1`, a newline,
									// then "}".
									r[0] += c + d + String.format("%" + (indent += 4) + "s", "");
									break;
								case '}':
								case ']':
									// The indent drops first so the closing bracket lines up with
									// its opener. If there are more closers than openers, the
									// indent goes negative and is printed as no spaces.
									indent -= 4;
									r[0] += d + String.format("%" + ((indent > 0) ? indent : "") + "s", "") + c;
									break;
								default:
									// Whitespace outside strings is dropped, so any indentation in
									// the input is replaced.
									if (!Character.isWhitespace(c)) r[0] += c + ((c == '\\' && i + 1 < s.length) ? s[++i] + "" : "");
							}
						}
						// View updates and dismissing the dialog must happen on the main thread.
						runOnUiThread(() -> {

							dialog.dismiss();
							StringBuilder sb = new StringBuilder();

							try {
								// The `"\\Z"` delimiter makes the whole text one token. An empty
								// result gives no tokens, so the card shows empty text.
								Scanner sc=new Scanner(r[0]).useDelimiter("\\Z");
								while(sc.hasNext()){
									sb.append(sc.next());
								}
								TransitionManager.beginDelayedTransition(root, new Fade());
								card.setVisibility(View.VISIBLE);
								textView.setText(sb);
							} catch (Exception e) {
								e.printStackTrace();
							}
						});
					}).start();
				} catch (Exception e) {
				}
			}
		});
		button2.setOnClickListener(v -> {
			ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies whatever the result view holds, which is empty before any formatting has run.
			ClipData clipData = ClipData.newPlainText("clipboard", textView.getText().toString());
			cmb.setPrimaryClip(clipData);
			MessageDialog dialog = MessageDialog.create((Activity) v.getContext());
			dialog.setTitle(ResString.复制成功);
			dialog.setContent(ResString.已成功将内容复制到剪切板);
			dialog.setColor(getResources().getColor(AttrIds.success));
			dialog.show();
		});
	}
}
