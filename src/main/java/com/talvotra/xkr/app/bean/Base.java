package com.talvotra.xkr.app.bean;

import java.io.Serializable;

/**
 * 实体基类
 */
public class Base implements Serializable {
}
