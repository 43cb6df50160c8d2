package com.weltator.onfire.deserializer;

public enum ContentType {

  // Content types with the numeric codes used for them in JSON

  article(1), link(2), video(3), galley(4), post(5), subject(6), vote(11), lottery(20), match(13), guess(
      14), youzan(15), answer(17), ucloud(19), matchGuess(21);

  /**
   * Codes are not contiguous, so lookup scans values() rather than using ordinal().
   */
  ContentType(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  int code;
}
