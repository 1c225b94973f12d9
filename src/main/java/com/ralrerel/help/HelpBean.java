/*
 * Holds two public, mutable strings: a pin code resource id and an api key.
 */
package com.ralrerel.help;

public class HelpBean {
    public String pinCodeResourceId = "YOUR_RESOURCE_ID";
    public String pinCodeApikey = "YOUR_API_KEY";
}
