package com.dradarel.massforjiangsu2021.util;

/**
 * Character classes of what may NOT be typed into a field, for EditLimitUtil. Each pattern is
 * matched against a single character.
 */
public class LimitReg {

    /**
     * Plain fields (name, ID number, phone, password, codes, short comments): ASCII symbols,
     * full-width symbols and emoji. Letters, digits, Chinese characters, the space, the name dot
     * "·" and ordinary Chinese punctuation (，。、：；！？（）) stay.
     */
    public static final String SpeChat = "[`~!@#$%^&*()+=|{}':;\",\\[\\].<>/?\\\\_\\-￥…【】《》〈〉「」『』‘’“”\\p{So}]";

    /**
     * Address fields (详细地址, 户籍): like SpeChat, but an address keeps the characters house
     * numbers are written with: - # ( ) and the full-width （）， 、.
     */
    public static final String SpeChat_xxzz = "[`~!@$%^&*+=|{}':;\",\\[\\].<>/?\\\\_￥…【】《》〈〉「」『』‘’“”\\p{So}]";

    /**
     * E-mail fields: everything except ASCII letters, digits and @ . _ - +.
     */
    public static final String SpeChat_dzyx = "[^a-zA-Z0-9@._\\-+]";
}
