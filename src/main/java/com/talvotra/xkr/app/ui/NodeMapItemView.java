/*
 * Binds one node of a member map to a view. If a NodeMaps item is given, its fields fill the text
 * views; if the item is null, the data area is swapped for a no-node placeholder. The constructor
 * looks up every child view once, and setNodeData must be called afterwards. setNodeData casts the
 * context to NodeMapMembersActivity, so the context must be that activity. Clicking the
 * placeholder opens RecommendNewMembersActivity with the parent's member code and the side flag.
 * Clicking the member code or the upper-layer code asks the activity to load that member.
 */
package com.talvotra.xkr.app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvotra.xkr.app.NodeMapMembersActivity;
import com.talvotra.xkr.app.R;
import com.talvotra.xkr.app.RecommendNewMembersActivity;
import com.talvotra.xkr.app.bean.NodeMaps;
import com.talvotra.xkr.app.helper.DialogHelper;

public class NodeMapItemView  {
	View view = null;
	Context context;
	NodeMapMembersActivity activity = null;

	RelativeLayout view_node_map_members;
	LinearLayout view_node_data;
	TextView view_no_node;
	
	TextView MemberCode;
	TextView LayerOf;
	TextView MemberBandName;
	TextView CreationTime;
	
	TextView LeftPV;
	TextView RightPV;
	TextView LeftExchangePV;
	TextView RightExchangePV;
	TextView LeftNewPV;
	TextView RightNewPV;

	public NodeMapItemView(Context context, View view) {
		this.context = context;
		
		// With a null view, every view field stays null, so setNodeData cannot be used afterwards.
		if (view == null) return;
		
		this.view = view;
		this.view_node_map_members = this.view.findViewById(R.id.view_node_map_members);
		this.view_node_data = this.view.findViewById(R.id.view_node_data);
		this.view_no_node = this.view.findViewById(R.id.view_no_node);
		
		this.MemberCode = this.view.findViewById(R.id.MemberCode);
		this.LayerOf = this.view.findViewById(R.id.LayerOf);		
		this.MemberBandName = this.view.findViewById(R.id.MemberBandName);
		this.CreationTime = this.view.findViewById(R.id.CreationTime);
		
		this.LeftPV = this.view.findViewById(R.id.LeftPV);
		this.RightPV = this.view.findViewById(R.id.RightPV);
		this.LeftExchangePV = this.view.findViewById(R.id.LeftExchangePV);
		this.RightExchangePV = this.view.findViewById(R.id.RightExchangePV);
		this.LeftNewPV = this.view.findViewById(R.id.LeftNewPV);
		this.RightNewPV = this.view.findViewById(R.id.RightNewPV);
	}
	
	public void setNodeData(final NodeMaps item, final NodeMaps ofItem, final boolean isLeft) {
		// Throws ClassCastException if the context passed to the constructor is any other type.
		this.activity = (NodeMapMembersActivity)context;

		// LayerOf is not filled with text here; it only gets a click handler below.
		if(item != null){
			this.MemberCode.setText(item.getMemberCode());
			this.MemberBandName.setText(item.getMemberBandName());
			this.CreationTime.setText(item.getCreationTime());
			this.LeftPV.setText(item.getLeftPV());
			this.RightPV.setText(item.getRightPV());
			this.LeftExchangePV.setText(item.getLeftExchangePV());
			this.RightExchangePV.setText(item.getRightExchangePV());
			this.LeftNewPV.setText(item.getLeftNewPV());
			this.RightNewPV.setText(item.getRightNewPV());
		}  else {
			this.view_node_data.setVisibility(View.GONE);
			this.view_no_node.setVisibility(View.VISIBLE);
		}
		
		// This listener is attached whether or not item is null. ofItem is read when the
		// placeholder is clicked, and if it is null only the side flag is sent.
		this.view_no_node.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, RecommendNewMembersActivity.class);
				if(ofItem != null){
					intent.putExtra("node_NodeMemberCode", ofItem.getMemberCode());
				}
				// isLeft tells the next screen which side of the parent node the new member goes
				// on.
				intent.putExtra("node_IsLeft", isLeft);
				context.startActivity(intent);
			}
		});
		
		// item is read when the view is clicked, not when the listener is set.
		this.MemberCode.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.load(item.getMemberCode());
			}
		});
		this.LayerOf.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty upper-layer code shows an alert instead of loading. The code is trimmed
				// before both the length check and loading.
				if(item.getNodeMemberCode().trim().length()!=0){
					activity.load(item.getNodeMemberCode().trim());
				}else{
					DialogHelper.alert(activity, "没有发现上一层编号！");
				}

			}
		});
	}

	
}
