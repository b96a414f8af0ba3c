// Stand-in for the LT SDK's LTBaseAIHelpConversationConfig (the publisher's SDK, not available): how the AIHelp screens open.
package com.zenmelin.sdk.base.lthelp;

public class LTBaseAIHelpConversationConfig {
    private boolean showHumanInBotPage;
    private String welcomeMessage;
    private int conversationIntent;

    public void setShowHumanInBotPage(boolean showHumanInBotPage) { this.showHumanInBotPage = showHumanInBotPage; }
    public void setWelcomeMessage(String welcomeMessage) { this.welcomeMessage = welcomeMessage; }
    public void setConversationIntent(int conversationIntent) { this.conversationIntent = conversationIntent; }

    @Override
    public String toString() {
        return "LTBaseAIHelpConversationConfig{showHumanInBotPage=" + showHumanInBotPage + ", welcomeMessage=" + welcomeMessage
                + ", conversationIntent=" + conversationIntent + "}";
    }
}
