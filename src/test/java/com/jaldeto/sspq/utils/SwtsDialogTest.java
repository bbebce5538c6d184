/*
 * Exercises the static SwtsDialog helpers under Robolectric, with a ClassifyUI activity as the
 * context, and checks what each dialog shows and what its buttons do. After each call, shown takes
 * the latest dialog, walks its window's views depth first and compares the visible TextViews'
 * texts in order. click then presses one of those texts by its index. The clicks callback records
 * every dialog handed to a confirm handler in confirmed, so assertSame can check which dialog
 * reached it.
 */
package com.jaldeto.sspq.utils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrovex.projectlibrary.sweet_alert_dialog.SweetAlertDialog;
import com.jaldeto.sspq.ui.home.classify.ClassifyUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SwtsDialogTest {

    /**
     * Expected colour of the message text in the dialogs that check it.
     */
    private static final int RED = 0xFFE53935;
    private final Context screen = Robolectric.buildActivity(ClassifyUI.class).setup().get();
    private final List<SweetAlertDialog> confirmed = new ArrayList<>();
    /**
     * Each confirm click appends the dialog it received, so confirmed.get(0) is the first handed
     * over, get(1) the second.
     */
    private final SwtsDialog.setConfirmClick clicks = confirmed::add;

    /** The dialog shown last and its visible texts, in order. */
    private Dialog dialog;
    /**
     * Filled by collect in view-tree order; click indexes into it, so it always refers to the
     * dialog from the last shown call.
     */
    private final List<TextView> texts = new ArrayList<>();

    /**
     * Must run before click, since it refreshes dialog and texts; it also fails if the latest
     * dialog was already dismissed.
     */
    private void shown(String... expected) {
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        texts.clear();
        collect(dialog.getWindow().getDecorView());
        List<String> shown = new ArrayList<>();
        for (TextView text : texts) {
            shown.add(text.getText().toString());
        }
        assertEquals(List.of(expected), shown);
    }

    private void collect(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so a hidden
        // cancel button drops out of the expected list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void click(int text) {
        texts.get(text).performClick();
    }

    @Test
    public void cancelAndConfirmDismissOrHandTheDialogOn() {
        SwtsDialog.registerCoedDialog(screen);
        // Four visible texts: the red message, a blue text reading 取消, the cancel button and the
        // confirm button at index 3.
        shown("*此手机号已被注册", "取消", "取消", "确定");
        assertEquals(RED, texts.get(0).getCurrentTextColor());
        assertEquals(0xFF2196F3, texts.get(1).getCurrentTextColor());
        click(3);
        assertFalse(dialog.isShowing());

        SwtsDialog.outLoginDialog(screen, clicks);
        shown("*退出登录", "取消", "确定");
        click(1);
        assertFalse(dialog.isShowing());
        SwtsDialog.outLoginDialog(screen, "删除批次？", clicks);
        shown("删除批次？", "取消", "确定");
        click(2);
        // With a callback, confirm does not dismiss; the dialog is passed on and stays showing, so
        // closing it is the callback's job.
        assertTrue(dialog.isShowing());
        assertSame(dialog, confirmed.get(0));
        SwtsDialog.outLoginDialog(screen, "删除批次？", "删除", clicks);
        shown("删除批次？", "取消", "删除");
        click(2);
        assertSame(dialog, confirmed.get(1));
    }

    @Test
    public void hintDialogsHideCancel() {
        // Only one button remains visible, so the confirm button is at index 1 rather than 2.
        SwtsDialog.hintDialog(screen, "保存成功");
        shown("保存成功", "确定");
        assertEquals(RED, texts.get(0).getCurrentTextColor());
        click(1);
        assertFalse(dialog.isShowing());

        SwtsDialog.hintDialog(screen, "请先登录", clicks);
        shown("请先登录", "确定");
        click(1);
        assertSame(dialog, confirmed.get(0));

        SwtsDialog.hintDialog(screen, "一行提示", true, clicks);
        shown("一行提示", "确定");
        // Passing true keeps the message to a single line.
        assertEquals(1, texts.get(0).getMaxLines());
        click(1);
        assertSame(dialog, confirmed.get(1));
    }

    @Test
    public void customHintDialogMayEmptyTheClipboardFirst() {
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Seeds the clipboard so the test can tell whether the dialog empties it.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "复制的口令"));
        SwtsDialog.customHintDialog(screen, "发现口令", "复制的口令", "去看看", false, false, clicks);
        shown("发现口令", "复制的口令", "取消", "去看看");
        assertEquals(0xFF666666, texts.get(1).getCurrentTextColor());
        // With both flags false, the clipboard keeps the copied text.
        assertEquals("复制的口令", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        SwtsDialog.customHintDialog(screen, "发现口令", "复制的口令", "去看看", true, true, clicks);
        shown("发现口令", "复制的口令", "取消", "去看看");
        // With both flags true, the primary clip now holds empty text.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(3);
        assertSame(dialog, confirmed.get(0));
        click(2);
        // Cancel (index 2) dismisses even though confirm passed the dialog on.
        assertFalse(dialog.isShowing());
    }
}
