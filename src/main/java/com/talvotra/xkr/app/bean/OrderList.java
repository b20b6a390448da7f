package com.talvotra.xkr.app.bean;

/**
 * 订单列表的一行，字段同Orders
 */
public class OrderList extends Orders {
}
