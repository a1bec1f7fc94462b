package com.pelnoza.pos.activity.tablet.setting;

/**
 * Declares no members and extends nothing, so it cannot be passed to showFragment.
 */
public class CetakCoTableFragment {
}
