package com.library.net.bean;

/** The platform settings the reader asks for. */
public class PlatFormBack {
}
