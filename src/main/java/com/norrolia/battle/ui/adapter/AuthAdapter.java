/*
 * Renders one row per verification item of a details record through BaseQuickAdapter, which calls
 * convert for each bound row. convert sets the item's name, picks an icon from the item's id, and
 * styles the status badge from its auth status code. The id is turned into a string and compared
 * with "1" to "9", while the status code is compared as an int with 1000 to 1004.
 */
package com.norrolia.battle.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrolia.battle.R;
import com.norrolia.battle.app.App;
import com.norrolia.battle.bean.DetailsBean;

import java.util.List;

public class AuthAdapter extends BaseQuickAdapter<DetailsBean.DataBean.AuthBean, BaseViewHolder> {
    public AuthAdapter(int layoutResId, List<DetailsBean.DataBean.AuthBean> authList) {
        super(layoutResId, authList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsBean.DataBean.AuthBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // The numeric id becomes text so it can be matched against string literals. Ids 1 to 9
        // each pick one icon; any other id sets no icon, so the ImageView keeps whatever a
        // recycled row last showed.
        String id = String.valueOf(item.getId());
        ImageView ivIcon=helper.getView(R.id.iv_details);
        TextView tvApprove=helper.getView(R.id.tv_approve);
        if ( "1".equals(id)){
            ivIcon.setImageResource(R.drawable.ic_details_idcard);
        }else if ("2".equals(id)){
            ivIcon.setImageResource(R.drawable.ic_details_address);
        }else if ("3".equals(id)){
            ivIcon.setImageResource(R.drawable.ic_details_bank);
        }else if ("4".equals(id)){
            ivIcon.setImageResource(R.drawable.ic_details_operator);
        }else if ("5".equals(id)){
            ivIcon.setImageResource(R.drawable.ic_details_basic);
        }else if ("6".equals(id)){
            ivIcon.setImageResource(R.drawable.ic_details_work);}
        else if ("7".equals(id)){
            ivIcon.setImageResource(R.drawable.ic_details_credit);}
        else if ("8".equals(id)){
            ivIcon.setImageResource(R.drawable.ic_details_property);}
        else if ("9".equals(id)){
            ivIcon.setImageResource(R.drawable.ic_details_social);
        }
        // Codes map to these labels: 1000 not certified, 1001 application in progress, 1002
        // expired, 1003 certified and 1004 failed. Only 1003 uses the authenticated background
        // with grey color_999 text, and the other four share the not-authenticated drawable and
        // color. A code outside 1000 to 1004 leaves the badge as a recycled row had it.
        if (item.getAuth_status().getCode()==1000){
            // Drawables and colors are looked up from the application context's resources in each
            // branch, on every bind.
            tvApprove.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.deatails_noauthentication));
            tvApprove.setText("未认证");
            tvApprove.setTextColor(App.getAppContext().getResources().getColor(R.color.deatails_noauthentication));
        }else if (item.getAuth_status().getCode()==1001){
            tvApprove.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.deatails_noauthentication));
            tvApprove.setText("认证申请中");
            tvApprove.setTextColor(App.getAppContext().getResources().getColor(R.color.deatails_noauthentication));
        }else if (item.getAuth_status().getCode()==1002){
            tvApprove.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.deatails_noauthentication));
            tvApprove.setText("认证过期");
            tvApprove.setTextColor(App.getAppContext().getResources().getColor(R.color.deatails_noauthentication));
        }if (item.getAuth_status().getCode()==1003){
            tvApprove.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.deatails_authentication));
            tvApprove.setText("已认证");
            tvApprove.setTextColor(App.getAppContext().getResources().getColor(R.color.color_999));
        }else if (item.getAuth_status().getCode()==1004){
            tvApprove.setBackground(App.getAppContext().getResources().getDrawable(R.drawable.deatails_noauthentication));
            tvApprove.setText("认证失败");
            tvApprove.setTextColor(App.getAppContext().getResources().getColor(R.color.deatails_noauthentication));
        }


    }
}
