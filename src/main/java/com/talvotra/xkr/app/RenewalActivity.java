/*
 * Activity that declares nothing beyond what BaseActivity provides.
 */
package com.talvotra.xkr.app;

public class RenewalActivity extends BaseActivity {
}
