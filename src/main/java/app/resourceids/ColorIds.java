package app.resourceids;

/** Colour resource ids of the chat's agent messages. */
public abstract class ColorIds {
  public static int agentMessageText = cz.garrimex.loterie.R.color.chat_agent_message_text;
}
