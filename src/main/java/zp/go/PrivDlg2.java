/*
 * Builds a privacy dialog in code with a bold title, a WebView showing a local asset HTML page,
 * and a white bottom strip with a confirm label. creatMainDlg calls init to fill the static
 * fields, then shows bgView in a non-cancelable AlertDialog placed near the top of the window.
 * Tapping the strip dismisses the dialog and zeroes the click counters on ToolDlg and ToolDlg2.
 * setLinkText has an empty body, so calling it changes nothing.
 */
package zp.go;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PrivDlg2 {

    public static View bgView;
    static AlertDialog alertDlg;
    static RelativeLayout bottomView;
    /**
     * Holds the WebView created in init, stored through the local variable web.
     */
    static WebView msgTitle;
    static TextView btnOK;
    public static void init(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearlyParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(linearlyParams);

        //显示文字和按钮部分
        RelativeLayout.LayoutParams msgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout msgLayout = new RelativeLayout(context);
        msgLayout.setLayoutParams(msgLayoutParams);


        //隐私政策提示
        LinearLayout msgTitleLayout = new LinearLayout(context);
        LinearLayout.LayoutParams msgTitleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        msgTitleLayout.setOrientation(LinearLayout.VERTICAL);
        msgTitleLayout.setGravity(Gravity.CENTER);
        msgTitleLayout.setLayoutParams(msgTitleLayoutParams);
        msgTitleLayoutParams.bottomMargin = 15;

        //消息标题文字属性
        TextView strTitle = new TextView(context);
        strTitle.setText("隐私政策");
        strTitle.setTextSize(16);
        strTitle.setTextColor(Color.parseColor("#282828"));
        strTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        msgTitleLayout.addView(strTitle);


        //消息标题位置属性
        LinearLayout.LayoutParams msgTitleParams = (LinearLayout.LayoutParams)strTitle.getLayoutParams();
        msgTitleParams.gravity = Gravity.CENTER;//居中
        msgTitleParams.setMargins(200, 40,0 , 10);

        //内容部分
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        //内容部分
        layoutParams.leftMargin = 30;
        layoutParams.rightMargin = 20;
        WebView web = new WebView(context);
        msgTitle = web;
        web.loadUrl("file:///android_asset/yys.html");
        // Returning true consumes the long press. The next line then clears the long-clickable
        // flag that setOnLongClickListener turns on.
        web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //return false表示长按可以复制
                return true;
            }
        });
        web.setLongClickable(false);
        msgTitleLayout.addView(web);

        //按钮上方分隔横线
        TextView divideLine = new TextView(context);
        // A full-width bar 8 px tall. With no rules it sits at the top of bottomView.
        RelativeLayout.LayoutParams lineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , 8);
        divideLine.setLayoutParams(lineLayoutParams);
        divideLine.setBackgroundColor(Color.parseColor("#E7E7E7"));

        //底部确定按钮部分
        bottomView = new RelativeLayout(context);
        // The strip is 180 px tall and is pinned to the bottom of msgLayout.
        RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                180);
        btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomView.setLayoutParams(btnLayoutParams);
        bottomView.setGravity(Gravity.CENTER);
        bottomView.addView(divideLine);
        bottomView.setBackgroundColor(Color.WHITE);

        btnOK = new TextView(context);
        btnOK.setText("确定");
        btnOK.setTextColor(Color.parseColor("#282828"));
        btnOK.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btnOK.setTextSize(16);
        btnOK.setGravity(Gravity.CENTER);
        bottomView.addView(btnOK);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnOK.getLayoutParams();
        params.leftMargin = 400;
        params.topMargin = 40;
        params.bottomMargin = 20;

        //显示文字和按钮部分
        msgLayout.addView(msgTitleLayout);
        msgLayout.addView(bottomView);
        linearLayout.addView(msgLayout);
        bgView = linearLayout;

        //添加点击事件
        bottomView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDlg.dismiss();
                ToolDlg.click = 0;
                ToolDlg.click2 = 0;
                ToolDlg2.click = 0;
                ToolDlg2.click2 = 0;
            }
        });
    }

    /**
     * Rebuilds the views on every call, replaces alertDlg and returns the dialog already showing.
     */
    public static AlertDialog creatMainDlg(Context context) {
        init(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context ,android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        builder.setView(bgView );
        builder.setCancelable(false);
        alertDlg = builder.create();
        alertDlg.show();
        // These attribute fields are changed in place after show(). The setLayout call below
        // pushes the window attributes, which applies them. With gravity TOP, y is measured from
        // the top edge, and the 1000x1800 size is in raw pixels.
        alertDlg.getWindow().getAttributes().y = -10;
        alertDlg.getWindow().getAttributes().gravity = Gravity.TOP;
        alertDlg.getWindow().getAttributes().alpha = 0.8f;

        alertDlg.getWindow().setLayout(1000, 1800);

        return alertDlg;
    }

    /**
     * Has no body. The WebView content comes only from the asset page.
     */
    public static void setLinkText(Context context,String msg) {
    }
}
