package app.event;

/**
 * Posted on the bus when the signed-in user or the saved records change, so lists reload.
 */
public class LogoutEvent {
}
