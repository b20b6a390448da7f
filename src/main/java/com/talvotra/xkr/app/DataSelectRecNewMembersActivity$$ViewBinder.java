/*
 * Wires DataSelectRecNewMembersActivity to its layout. bind looks up each required view by ID,
 * casts it into the matching activity field, and attaches debouncing click listeners to the level
 * row, the status row and the search button that call the activity's handlers. unbind clears the
 * view fields afterwards.
 */
package com.talvotra.xkr.app;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataSelectRecNewMembersActivity$$ViewBinder<T extends DataSelectRecNewMembersActivity> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder,T target,Object source){

        // findRequiredView fails with the given description when the ID is absent from the layout,
        // naming the field or method in the error. castView then converts the view to the field's
        // declared type.
        View radioGroup = (View)finder.findRequiredView(source,R.id.radioGroup,"field 'radioGroup'");
        target.radioGroup = finder.castView(radioGroup,R.id.radioGroup,"field 'radioGroup'");

        View startDate = (View)finder.findRequiredView(source,R.id.startDate,"field 'startDate'");
        target.startDate = finder.castView(startDate,R.id.startDate,"field 'startDate'");

        View endDate = (View)finder.findRequiredView(source,R.id.endDate,"field 'endDate'");
        target.endDate = finder.castView(endDate,R.id.endDate,"field 'endDate'");

        View tv_status = (View)finder.findRequiredView(source,R.id.tv_status,"field 'tv_status'");
        target.tv_status = finder.castView(tv_status,R.id.tv_status,"field 'tv_status'");

        View tv_memberBand = (View)finder.findRequiredView(source,R.id.tv_memberBand,"field 'tv_memberBand'");
        target.tv_memberBand = finder.castView(tv_memberBand,R.id.tv_memberBand,"field 'tv_memberBand'");

        View memberCode = (View)finder.findRequiredView(source,R.id.memberCode,"field 'memberCode'");
        target.memberCode = finder.castView(memberCode, R.id.memberCode, "field 'memberCode'");

        View memberName = (View)finder.findRequiredView(source,R.id.memberName,"field 'memberName'");
        target.memberName = finder.castView(memberName, R.id.memberName, "field 'memberName'");


        View btn1 = (View)finder.findRequiredView(source,R.id.layout_memberBand,"method 'selectMemberBandDialgo'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a double tap does not open two dialogs or start the list screen twice.
        btn1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectMemberBandDialgo();
            }
        });

        View btn2 = (View)finder.findRequiredView(source,R.id.layout_status,"method 'selectStatusDialog'");
        btn2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectStatusDialog();
            }
        });


        // The search button calls select, which checks the level list before launching the next
        // screen.
        View btn3 = (View)finder.findRequiredView(source,R.id.btn_select_data,"method 'select'");
        btn3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.select();
            }
        });

    }

    @Override
    public void unbind(T target){
        // Only the view fields are reset; the listeners attached in bind stay on their views.
        target.radioGroup = null;
        target.startDate = null;
        target.endDate = null;
        target.tv_status = null;
        target.tv_memberBand = null;
        target.memberCode = null;
        target.memberName = null;
    }
}
