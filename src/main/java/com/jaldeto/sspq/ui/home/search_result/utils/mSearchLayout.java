/*
 * Inflates a search bar with back, search and clear-history controls above two flow layouts of
 * history labels and hot labels. initData has to run first: it sets the listener and the history,
 * and search does nothing while the listener is null. A search from the button, the keyboard's
 * search action or a tapped label adds new text to the in-memory history, redraws the history
 * labels, then calls SaveOldData with the whole list and Search with the text. Clearing empties
 * the list and its labels, then reports ClearOldData.
 */
package com.jaldeto.sspq.ui.home.search_result.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldeto.sspq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search bar (back, text field, search) over the history labels and the hot labels, laid out by
 * FlowLayout, with a control that clears the history. A search of the bar's text or a tap on a
 * label goes to setSearchCallBackListener.Search.
 */
public class mSearchLayout extends LinearLayout {

    private EditText searchEdit;
    private View searchScroll;
    private FlowLayout historyFlow;
    private FlowLayout hotFlow;
    /**
     * The working history. initData replaces it with a copy of the given list, and this same
     * object is what SaveOldData receives.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private setSearchCallBackListener callBackListener;

    public mSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.msearch_layout, this);
        searchEdit = findViewById(R.id.searchEdit);
        searchScroll = findViewById(R.id.searchScroll);
        historyFlow = findViewById(R.id.historyFlow);
        hotFlow = findViewById(R.id.hotFlow);
        findViewById(R.id.searchBack).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.Back();
                }
            }
        });
        findViewById(R.id.searchButton).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search(getEditTextContent());
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(getEditTextContent());
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.clearHistory).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history is cleared even when no listener is set; only the callback needs
                // one.
                historyList.clear();
                historyFlow.removeAllViews();
                if (callBackListener != null) {
                    callBackListener.ClearOldData();
                }
            }
        });
    }

    /**
     * false hides the history and hot labels, leaving the bar alone.
     */
    public void setScrollViewIs(boolean show) {
        searchScroll.setVisibility(show ? VISIBLE : GONE);
    }

    public void initData(List<String> oldData, List<String> hotData, setSearchCallBackListener listener) {
        callBackListener = listener;
        // A copy, so searches here never write into the caller's list; a null oldData throws here.
        historyList = new ArrayList<>(oldData);
        showLabels(historyFlow, historyList);
        showLabels(hotFlow, hotData);
    }

    public void setEditTextContent(String content) {
        searchEdit.setText(content);
        // Moves the cursor to the end of the new text, e.g. after "shoes" it sits at index 5.
        searchEdit.setSelection(searchEdit.getText().length());
    }

    public String getEditTextContent() {
        return searchEdit.getText().toString().trim();
    }

    private void showLabels(FlowLayout flowLayout, List<String> labels) {
        flowLayout.removeAllViews();
        // 4 dp in pixels: each label gets 8 dp of padding at the sides, 4 dp at the top and
        // bottom, and a 4 dp margin on every side.
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (final String label : labels) {
            TextView labelView = new TextView(getContext());
            labelView.setText(label);
            labelView.setPadding(margin * 2, margin, margin * 2, margin);
            labelView.setBackgroundColor(0xFFEEEEEE);
            MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            // A tap fills the field with the label and searches it, so a hot label also joins the
            // history.
            labelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setEditTextContent(label);
                    search(label);
                }
            });
            flowLayout.addView(labelView, params);
        }
    }

    private void search(String data) {
        // Blank input never reaches the listener: getEditTextContent trims, so "  " becomes "" and
        // returns here. Label text arrives untrimmed.
        if (data.isEmpty() || callBackListener == null) {
            return;
        }
        // Duplicates are skipped and the first-searched order is kept, e.g. searching "a", "b",
        // "a" leaves [a, b]; the history is still saved and the search still sent every time.
        if (!historyList.contains(data)) {
            historyList.add(data);
            showLabels(historyFlow, historyList);
        }
        callBackListener.SaveOldData(historyList);
        callBackListener.Search(data);
    }

    public interface setSearchCallBackListener {
        void Search(String data);

        void Back();

        void SaveOldData(ArrayList<String> oldDataList);

        void ClearOldData();
    }
}
