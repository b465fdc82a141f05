// Stand-in for Baidu TTS's com.baidu.tts.client.SpeechError.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;
}
