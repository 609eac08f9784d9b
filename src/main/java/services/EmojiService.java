package services;

/** The keyboard's emoji: reloads them, e.g. after the emoji style changed. */
public interface EmojiService {
    void reload(boolean force);
}
