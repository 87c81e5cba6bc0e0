package com.norrolia.battle.bean;

import java.io.Serializable;

/**
 * Element type of ProductBean.DataBean.labels. No field of a label is read.
 */
public class LabelBean implements Serializable {
}
