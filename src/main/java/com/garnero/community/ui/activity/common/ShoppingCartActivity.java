/*
 * Lists the cart items held in Constants.shoppingCartBeanList and lets the user delete them.
 * initWidget binds the XRecyclerView and gives it a vertical layout with pull-to-refresh turned
 * off. It then attaches an adapter whose rows show each product name and remove their own item
 * when delete is tapped. mShoppingCartBeanList is the same list object as the shared constant, so
 * each deletion also changes Constants.shoppingCartBeanList. The empty state appears whenever that
 * list has no items.
 */
package com.garnero.community.ui.activity.common;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garnero.community.R;
import com.garnero.community.bean.ShoppingCartBean;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.StringUtils;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class ShoppingCartActivity extends BaseAppCompatActivity {

    @Bind(R.id.recycler_view)
    XRecyclerView mRecyclerView;
    private CommonAdapter mCommonAdapter;
    private List<ShoppingCartBean> mShoppingCartBeanList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initWidget() {
        ButterKnife.bind(this);
        setTitle(R.string.shopping_cart);
        // The reference is shared rather than copied, so removals below are visible to every other
        // user of the constant.
        mShoppingCartBeanList = Constants.shoppingCartBeanList;

        mRecyclerView.setPullRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mCommonAdapter = new CommonAdapter<ShoppingCartBean>(mContext,R.layout.item_shopping_cart,mShoppingCartBeanList) {
            @Override
            public void convert(final ViewHolder holder, ShoppingCartBean shoppingCartBean) {
                // A row with an empty product name is hidden but keeps its adapter position, so it
                // still counts in getPosition.
                if(StringUtils.isEmpty(shoppingCartBean.getProductName())){
                    holder.getConvertView().setVisibility(View.GONE);
                }else {
                    holder.getConvertView().setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.text_name,shoppingCartBean.getProductName());
                holder.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 位置减 1 以跳过 XRecyclerView 的头部
                        mShoppingCartBeanList.remove(getPosition(holder)-1);
                        // Rebinding every row after a removal keeps holder positions in step with
                        // the shortened list.
                        notifyDataSetChanged();
                        // The empty state appears after deleting the last item; initWidget shows it
                        // for a cart that opens empty.
                        if(mShoppingCartBeanList.size() == 0){
                            toggleShowEmpty(true,null);
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
        if(mShoppingCartBeanList.size() == 0){
            toggleShowEmpty(true,null);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
