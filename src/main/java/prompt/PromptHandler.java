/*
 * Registers a callback for a named prompt and starts that prompt, optionally from settings.
 */
package prompt;

public interface PromptHandler {

    void registerAsCallback(String prompt, PermissionCallback callback);

    void startPrompt(boolean fromSettings, String prompt, String promptText, Class<?> sourceClass);
}
