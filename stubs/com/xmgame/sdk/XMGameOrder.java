// Stand-in for the Xiaomi game SDK's XMGameOrder (a sign-in and billing service, not rebuilt).
package com.xmgame.sdk;

public class XMGameOrder {
}
