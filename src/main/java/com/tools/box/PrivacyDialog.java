/*
 * Shows a non-cancelable prompt that asks the user to accept the user agreement and privacy policy
 * before using the app. The message paragraph has two clickable links. Each link opens
 * PolicyToolsActivity with a title and a URL taken from AppConfig. The Agree and Disagree buttons
 * pass the user's choice to the registered AgreementListener, if there is one, and then dismiss
 * the fragment.
 */
package com.tools.box;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.tools.box.base.BaseBindingFragment;
import com.tools.box.databinding.PrivacyBinding;
import com.tools.box.setting.PolicyToolsActivity;
import com.tools.box.utils.SpanBuilder;

public final class PrivacyDialog extends BaseBindingFragment<PrivacyBinding> {
    /**
     * Stays null until setAgreementListener is called. In that case the button handlers skip the
     * callback but still dismiss.
     */
    private AgreementListener agreementListener;
    /**
     * Opens the user agreement page. After the click, the highlight colour is set to transparent
     * so the tint that the link movement method applies to the pressed span is not shown.
     */
    private ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(PrivacyDialog.this.getContext(), PolicyToolsActivity.class);
            intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "用户协议");
            intent.putExtra(PolicyToolsActivity.Companion.getContentKey(), AppConfig.Companion.getUserAgreementUrl());
            Context it = PrivacyDialog.this.getContext();
            if (it != null) {
                it.startActivity(intent);
            }
            ((TextView) widget).setHighlightColor(PrivacyDialog.this.requireContext().getColor(android.R.color.transparent));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Links lose their default underline, so they stand out only through the foreground
            // colour set in initViews.
            ds.setUnderlineText(false);
        }
    };
    /**
     * Same as the user agreement span, but it passes the privacy policy title and the privacy URL.
     */
    private ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(PrivacyDialog.this.getContext(), PolicyToolsActivity.class);
            intent.putExtra(PolicyToolsActivity.Companion.getTitleKey(), "隐私政策");
            intent.putExtra(PolicyToolsActivity.Companion.getContentKey(), AppConfig.Companion.getPrivacyUrl());
            Context it = PrivacyDialog.this.getContext();
            if (it != null) {
                it.startActivity(intent);
            }
            ((TextView) widget).setHighlightColor(PrivacyDialog.this.requireContext().getColor(android.R.color.transparent));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    @Override
    public PrivacyBinding createViewBinding() {
        PrivacyBinding binding = PrivacyBinding.inflate(this.getLayoutInflater());
        return binding;
    }

    public final void setAgreementListener(AgreementListener onCheckedListener) {
        this.agreementListener = onCheckedListener;
    }

    @Override
    public void initViews() {
        // Back presses and outside touches will not close the prompt, so the user must answer
        // through one of the two buttons.
        this.setCancelable(false);
        this.binding.tvTitle.setText("温馨提示");
        this.binding.tvWelcome.setText("欢迎使用" + this.requireContext().getString(ResString.app_name) + "!");
        // Without a link movement method, the TextView does not send taps to the ClickableSpans
        // built below.
        this.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        TextView contentView = this.binding.tvContent;
        // The styled text is built piece by piece. A click span and a colour are applied right
        // after each link text is appended.
        SpanBuilder builder = new SpanBuilder();
        builder.append("您可阅读完整的");
        builder.setForegroundColor(this.requireContext().getColor(AttrIds.base_un_privacy_text));
        builder.append("《用户服务协议》");
        builder.setClickSpan(this.userAgreementSpan);
        builder.setForegroundColor(this.requireContext().getColor(AttrIds.base_privacy_text));
        builder.append("《隐私政策》");
        builder.setClickSpan(this.privacySpan);
        builder.setForegroundColor(this.requireContext().getColor(AttrIds.base_privacy_text));
        builder.append("各条款信息，来了解详细内容。如您同意，请点击“同意”开始接受我们的服务。");
        builder.setForegroundColor(this.requireContext().getColor(AttrIds.base_un_privacy_text));
        contentView.setText(builder.create());
    }

    @Override
    public void initListeners() {
        PrivacyDialog dialog = this;
        // Each lambda captures this fragment and hands it to a static handler.
        this.binding.btnAgree.setOnClickListener((it) -> onAgreeClicked(dialog, it));
        this.binding.btnDisagree.setOnClickListener((it) -> onDisagreeClicked(dialog, it));
    }

    /**
     * Reports acceptance (true) to the listener before dismissing. Any reaction to the choice
     * therefore depends on a listener being set beforehand.
     */
    private static final void onAgreeClicked(PrivacyDialog this$0, View it) {
        AgreementListener listener = this$0.agreementListener;
        if (listener != null) {
            listener.onAgreementChanged(true);
        }

        this$0.dismiss();
    }

    /**
     * Reports refusal (false) and then dismisses in the same way.
     */
    private static final void onDisagreeClicked(PrivacyDialog this$0, View it) {
        AgreementListener listener = this$0.agreementListener;
        if (listener != null) {
            listener.onAgreementChanged(false);
        }

        this$0.dismiss();
    }

    public PrivacyDialog() {
        super(0.9F, 0.0F);
    }

    /**
     * Receives true when the user taps Agree and false when the user taps Disagree, once per
     * button press.
     */
    public interface AgreementListener {
        void onAgreementChanged(boolean agreed);
    }
}
