// Stand-in (plain) for RongCloud's Message (the type of the behaviour listener's message taps).
package io.rong.imlib.model;

public class Message {
}
