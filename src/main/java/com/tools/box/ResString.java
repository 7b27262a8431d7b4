/*
 * Re-exports string resource ids from R so callers can pass them to setters that take a resource
 * id, such as MessageDialog.setTitle, which CalculatorResultCallback calls with 温馨提示.
 */
package com.tools.box;

import com.peltenex.xiuxiu.box.R;

/**
 * String ids; each name is the string's own text.
 */
public final class ResString {

    public static final int app_name = R.string.app_name;
    /**
     * Java accepts CJK letters in identifiers, so each constant keeps the exact name of its R
     * field; renaming only one side breaks compilation.
     */
    public static final int 保存 = R.string.保存;
    public static final int 保存成功 = R.string.保存成功;
    public static final int 分享软件 = R.string.分享软件;
    public static final int 卸载软件 = R.string.卸载软件;
    public static final int 取消 = R.string.取消;
    public static final int 复制包名 = R.string.复制包名;
    public static final int 复制成功 = R.string.复制成功;
    public static final int 已保存到 = R.string.已保存到;
    public static final int 已成功将内容复制到剪切板 = R.string.已成功将内容复制到剪切板;
    public static final int 应用管理 = R.string.应用管理;
    public static final int 手机号归属地查询 = R.string.手机号归属地查询;
    public static final int 打开软件 = R.string.打开软件;
    public static final int 提取APK = R.string.提取APK;
    public static final int 提取成功 = R.string.提取成功;
    public static final int 搜索 = R.string.搜索;
    public static final int 水平仪 = R.string.水平仪;
    public static final int 温馨提示 = R.string.温馨提示;
    public static final int 确定 = R.string.确定;
    public static final int 网页图片提取 = R.string.网页图片提取;
    public static final int 视频提取音频 = R.string.视频提取音频;
    public static final int 请先选择视频 = R.string.请先选择视频;
    public static final int 请输入关键字 = R.string.请输入关键字;
    public static final int 请输入手机号 = R.string.请输入手机号;
    public static final int 请输入网址 = R.string.请输入网址;
    public static final int 软件详情 = R.string.软件详情;

    /**
     * Private, so the class is never instantiated.
     */
    private ResString() {
    }
}
