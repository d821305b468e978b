/*
 * Creates a new Compose mutable state from the captured text, and kind decides how a missing text
 * is handled; every branch uses the same ComposeEmptyValue policy.
 */
package app.ui2;

import functions.ActionCallback;

import runtime.ComposeEmptyValue;
import runtime.ComposeUpdater;

import strings.HtmlParser;

public final class DnsAddressProvider implements ActionCallback {
    public final String text;
    public final int kind;

    public DnsAddressProvider(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 keep the text unchanged, so their state may hold null.
        switch (kind) {
            case 0:
                return ComposeUpdater.mutableStateOf(text, ComposeEmptyValue.POLICY);
            case 1:
                return ComposeUpdater.mutableStateOf(text, ComposeEmptyValue.POLICY);
            case 2:
                return ComposeUpdater.mutableStateOf(text, ComposeEmptyValue.POLICY);
            case 3: {
                String rawValue = text;
                // A null text falls back to the DNS-over-HTTPS endpoint literal, while an empty
                // string is kept as is.
                if (rawValue == null) {
                    rawValue = "https://cloudflare-dns.com/dns-query";
                }
                return ComposeUpdater.mutableStateOf(rawValue, ComposeEmptyValue.POLICY);
            }
            case 4: {
                String rawValue = text;
                // For kind 4, null becomes the empty string instead.
                if (rawValue == null) rawValue = "";
                return ComposeUpdater.mutableStateOf(rawValue, ComposeEmptyValue.POLICY);
            }
            default:
                String value = text;
                // Holds a Boolean rather than text: null or blank text gives false, so "  " gives
                // false and "abc" gives true.
                return ComposeUpdater.mutableStateOf(value != null && !HtmlParser.isBlank(value), ComposeEmptyValue.POLICY);
        }
    }
}
