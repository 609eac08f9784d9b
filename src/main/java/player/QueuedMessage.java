package player;

/** A message queued for delivery to its target on the player's loop. */
public interface QueuedMessage {
}
