/*
 * Holds tagged objects as runs of coloured text: each ObjectSpan ties a range of characters to an
 * RObject in mRObjectsList. The TextWatcher reacts only to user edits, since every edit the class
 * makes itself is wrapped in mInternal. refreshObjects rebuilds all spans by searching the text
 * for each listed object's text, so after setObject, reSetObject or replace the list decides what
 * is coloured. setObject(String) records a one-character placeholder that the next
 * setObject(RObject) replaces.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescObjBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescSopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.DescWorkBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.RObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Description field with inline objects: "@object", "#SOP" and " work" entries shown in colour
 * and treated as one unit. Typing "@", "#" or "＃" is reported to the OnViewPutListener;
 * deleting into an object removes the whole object and reports it to the OnViewDeleteListener; a
 * long press on an object reports it to the onViewLongClickListen.
 */
public class REditText extends AppCompatEditText {
    /** The objects in the text, in the order they were put in. */
    public ArrayList<RObject> mRObjectsList = new ArrayList<>();
    /** While false, putting in objects does not recolour the text (set true for the last one). */
    public boolean refreshFlag = true;
    private OnViewPutListener mPutListener;
    private OnViewDeleteListener mDeleteListener;
    private onViewLongClickListen mLongClickListener;
    /**
     * True only around edits made by this class, so the watcher neither reports a rule character
     * nor treats the edit as breaking an object; it is cleared right after each such edit.
     */
    private boolean mInternal;
    /**
     * Index just after a one-character text put in by setObject(String), or -1. setObject(RObject)
     * deletes that character if the cursor is still right after it, and every object insert resets
     * the index to -1.
     */
    private int mPlaceholderEnd = -1;
    /**
     * Character offset under the last ACTION_DOWN, used by performLongClick to find the pressed
     * object; -1 until the first touch.
     */
    private int mTouchOffset = -1;

    public REditText(Context context) {
        this(context, null);
    }

    public REditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            // The object whose span a pending user deletion overlaps. It is found before the
            // change and handled after it, once the text is updated.
            private RObject mBroken;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBroken = null;
                // Only pure deletions by the user are checked. Insertions (count == 0) and
                // replacements (after != 0) leave objects alone, and only the first overlapping
                // span is taken.
                if (mInternal || count == 0 || after != 0) return;
                for (ObjectSpan span : spans()) {
                    int st = getEditableText().getSpanStart(span), en = getEditableText().getSpanEnd(span);
                    // Tests whether the deleted range [start, start+count) overlaps the span [st,
                    // en). For example, with "@pump" at 3..8, a backspace at the end deletes 7..8;
                    // 7 < 8 and 8 > 3, so the object is caught. A deletion starting at 8 is not.
                    if (start < en && start + count > st) {
                        mBroken = span.object;
                        break;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when exactly one character was added and none removed, so pasted text
                // or a replaced selection never reports a rule character, even if it contains one.
                if (mInternal || mPutListener == null || before != 0 || count != 1) return;
                char c = s.charAt(start);
                if (c == '@' || c == '#' || c == '＃') mPutListener.onItemClick(String.valueOf(c));
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mBroken == null) return;
                // Copied and cleared first because the delete below calls beforeTextChanged again,
                // which resets mBroken.
                RObject broken = mBroken;
                mBroken = null;
                for (ObjectSpan span : spans()) {
                    if (span.object == broken) {
                        int st = s.getSpanStart(span), en = s.getSpanEnd(span);
                        s.removeSpan(span);
                        mInternal = true;
                        // The span has shrunk to what the user left, so deleting its current range
                        // removes the rest of the object. st >= 0 && en > st skips a span that no
                        // longer covers any text.
                        if (st >= 0 && en > st) s.delete(st, en);
                        mInternal = false;
                    }
                }
                // The object leaves the list even if no span was found, and the delete listener is
                // called only after the text is already updated.
                mRObjectsList.remove(broken);
                if (mDeleteListener != null) mDeleteListener.onItemClick(broken);
            }
        });
    }

    /**
     * Colour span that also carries its RObject, so a span found in the text leads straight back
     * to its object; every object gets the same colour.
     */
    private static class ObjectSpan extends ForegroundColorSpan {
        final RObject object;

        ObjectSpan(RObject object) {
            super(Color.parseColor("#5079D9"));
            this.object = object;
        }
    }

    private ObjectSpan[] spans() {
        Editable e = getEditableText();
        return e.getSpans(0, e.length(), ObjectSpan.class);
    }

    /** Puts plain text in at the cursor. */
    public void setObject(String text) {
        if (text == null) return;
        Editable e = getEditableText();
        // getSelectionStart is -1 when there is no selection, so the insert falls back to the
        // start of the text.
        int index = Math.max(0, getSelectionStart());
        mInternal = true;
        e.insert(index, text);
        mInternal = false;
        // Only a single-character insert becomes the placeholder; for example, "@" inserted at 5
        // sets 6, while longer text resets it to -1.
        mPlaceholderEnd = text.length() == 1 ? index + 1 : -1;
        setSelection(Math.min(e.length(), index + text.length()));
    }

    /**
     * Puts an object in at the cursor as its rule followed by its text (the object's text is set
     * to that). The typed rule character, or a one-character separator put in just before, is
     * replaced by it. An object without text is ignored.
     */
    public void setObject(RObject object) {
        if (object == null || TextUtils.isEmpty(object.getObjectText())) return;
        // A null rule is treated as empty, which leaves only the placeholder check in the
        // condition below.
        String rule = object.getObjectRule() == null ? "" : object.getObjectRule();
        String text = object.getObjectText();
        // The rule is prefixed only once, and the object's own text is overwritten with the
        // result, because refreshObjects finds objects by exactly this text.
        if (!text.startsWith(rule)) text = rule + text;
        object.setObjectText(text);
        Editable e = getEditableText();
        int index = Math.max(0, getSelectionStart());
        mInternal = true;
        // At most one character before the cursor is removed: the recorded placeholder, the rule's
        // first character, or a full-width ＃ for a "#" rule. So typing "@" and then picking "pump"
        // gives "@pump", not "@@pump". For the " " rule, a space before the cursor is removed the
        // same way.
        if (index > 0 && (index == mPlaceholderEnd || (!rule.isEmpty() && e.charAt(index - 1) == rule.charAt(0))
                || ("#".equals(rule) && e.charAt(index - 1) == '＃'))) {
            e.delete(index - 1, index);
            index--;
        }
        e.insert(index, text);
        mInternal = false;
        mPlaceholderEnd = -1;
        mRObjectsList.add(object);
        setSelection(Math.min(e.length(), index + text.length()));
        // Each refresh rebuilds every span, so leaving it to the last object of a batch avoids
        // rebuilding once per object.
        if (refreshFlag) refreshObjects();
    }

    /** Rebuilds the object list from a saved matter and colours the objects found in the text. */
    public void reSetObject(List<DescObjBean> objs, List<DescSopBean> sops, List<DescWorkBean> works) {
        // The text itself is not changed here. It must already hold the saved description so that
        // refreshObjects can find each rebuilt object's text in it.
        mRObjectsList.clear();
        if (objs != null) for (DescObjBean o : objs) {
            // An object's text becomes "@name-code", or "@name" without a code; for example, name
            // "Pump" and code "P1" give "@Pump-P1".
            add("@", o.obj_name + (TextUtils.isEmpty(o.obj_code) ? "" : "-" + o.obj_code), null);
        }
        if (sops != null) for (DescSopBean s : sops) add("#", s.sop_name, null);
        // Work entries use a space as their rule and the tag "workcontent", so " name" is what
        // must appear in the text.
        if (works != null) for (DescWorkBean w : works) add(" ", w.work_name, "workcontent");
        refreshObjects();
    }

    /**
     * Builds an RObject whose text is the rule followed by the text, matching what
     * setObject(RObject) puts in the field.
     */
    private void add(String rule, String text, String tag) {
        RObject o = new RObject();
        o.setObjectRule(rule);
        o.setObjectText(rule + text);
        if (tag != null) o.setTag(tag);
        mRObjectsList.add(o);
    }

    /** Replaces the first oldText in the text with newText and colours the objects again. */
    public void replace(String oldText, String newText) {
        if (TextUtils.isEmpty(oldText) || newText == null) return;
        Editable e = getEditableText();
        // Searches the plain text, so oldText can match inside or across object runs; the refresh
        // afterwards recolours whichever object texts still occur.
        int index = e.toString().indexOf(oldText);
        if (index < 0) return;
        mInternal = true;
        e.replace(index, index + oldText.length(), newText);
        mInternal = false;
        refreshObjects();
    }

    /** Empties the field and forgets its objects. */
    public void clear() {
        mInternal = true;
        getEditableText().clear();
        mInternal = false;
        mRObjectsList.clear();
    }

    /** Colours every object's text, each occurrence once, in list order. */
    private void refreshObjects() {
        Editable e = getEditableText();
        // All spans are cleared and rebuilt. An object whose text no longer occurs stays
        // uncoloured but remains in mRObjectsList.
        for (ObjectSpan span : spans()) e.removeSpan(span);
        String s = e.toString();
        // Marks characters already claimed, so objects with the same text claim separate
        // occurrences in list order.
        boolean[] taken = new boolean[s.length()];
        for (RObject o : mRObjectsList) {
            String text = o.getObjectText();
            if (TextUtils.isEmpty(text)) continue;
            int from = 0, at;
            while ((at = s.indexOf(text, from)) >= 0) {
                // For example, with two "@Pump" objects in "@Pump and @Pump", the first takes 0;
                // the second finds 0 taken, searches from 1 and takes 10.
                if (!taken[at]) {
                    for (int i = at; i < at + text.length(); i++) taken[i] = true;
                    // EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge of an object out
                    // of its span.
                    e.setSpan(new ObjectSpan(o), at, at + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                }
                from = at + 1;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The offset is saved on the down event because performLongClick gets no coordinates.
        if (event.getAction() == MotionEvent.ACTION_DOWN) mTouchOffset = getOffsetForPosition(event.getX(), event.getY());
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        if (mLongClickListener != null && mTouchOffset >= 0) {
            Editable e = getEditableText();
            for (ObjectSpan span : spans()) {
                // The end is inclusive, so a press just after an object's last character still
                // selects it. The first matching span wins and consumes the long press.
                if (mTouchOffset >= e.getSpanStart(span) && mTouchOffset <= e.getSpanEnd(span)) {
                    mLongClickListener.onItemLongClickListen(this, span.object);
                    return true;
                }
            }
        }
        // A press outside any object, or with no listener set, keeps the widget's normal
        // long-click behaviour.
        return super.performLongClick();
    }

    public void setOnViewPutListener(OnViewPutListener listener) {
        this.mPutListener = listener;
    }

    public void setOnViewDeleteListener(OnViewDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnViewLongClickListen(onViewLongClickListen listener) {
        this.mLongClickListener = listener;
    }

    /** A rule character ("@", "#", "＃") was typed. */
    public interface OnViewPutListener {
        /**
         * rule is the typed character itself, so "#" and "＃" arrive as different strings.
         */
        void onItemClick(String rule);
    }

    /** An object was deleted from the text. */
    public interface OnViewDeleteListener {
        void onItemClick(RObject object);
    }

    /** An object was long-pressed. */
    public interface onViewLongClickListen {
        void onItemLongClickListen(View view, RObject object);
    }
}
