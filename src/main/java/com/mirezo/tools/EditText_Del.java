package com.mirezo.tools;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditText_Del extends AppCompatEditText {
    private Drawable clearDrawable;
    private static Context context;

    public EditText_Del(Context context) {
        super(context);
        EditText_Del.context = context.getApplicationContext();
        init();
    }

    public EditText_Del(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditText_Del.context = context.getApplicationContext();
        init();
    }

    public EditText_Del(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        EditText_Del.context = context.getApplicationContext();
        init();
    }

    /**
     * 功      能: 把dp转换成px
     *
     * @param dpValue 要转换的dp值
     * @return 转换后的px值
     */
    public static int dp2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 功      能: 初始化删除按钮
     */
    private void init() {
        /** 获取右侧删除的按钮  */
        clearDrawable = context.getResources().getDrawable(R.drawable.close_noral);
        updateClearIcon();
        /** 文本变化时更新删除按钮的显示状态 */
        this.addTextChangedListener(new TextWatcher() {
            /**
             * 当前输入框内文本发生变化后 执行
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 功      能: 触发删除事件
     *
     * @param event 触发事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearDrawable == null || event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }

        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        Rect rect = new Rect();
        getGlobalVisibleRect(rect);

        rect.left = rect.right - clearDrawable.getIntrinsicWidth();

        rect.left -= dp2px(22);

        if (rect.contains(x, y)) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * 功      能: 更新清除图标的显示状态
     */
    public void updateClearIcon() {
        if (length() <= 0) {
            clearDrawable.setBounds(0, 0, 0, 0);
            this.setCompoundDrawables(null, null, clearDrawable, null);
        } else {
            clearDrawable.setBounds(0, 0, dp2px(22), dp2px(22));
        }
        this.setCompoundDrawables(null, null, clearDrawable, null);
    }
}
