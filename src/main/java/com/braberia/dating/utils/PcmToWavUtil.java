package com.braberia.dating.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Wraps raw PCM recordings in a WAV container. The recorders record 44.1 kHz, stereo, 16-bit PCM,
 * which is what the header written here declares.
 */
public class PcmToWavUtil {

    private final int sampleRate = 44100;
    private final int channels = 2;
    private final int bitsPerSample = 16;

    public PcmToWavUtil() {
    }

    /**
     * Writes outFilename as a 44-byte WAV header followed by the PCM bytes of inFilename. When
     * deleteOrg is true the PCM file is deleted afterwards.
     */
    public void pcmToWav(String inFilename, String outFilename, boolean deleteOrg) {
        File inFile = new File(inFilename);
        long audioLength = inFile.length();
        byte[] buffer = new byte[8192];
        try (FileInputStream in = new FileInputStream(inFile);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            out.write(wavHeader(audioLength));
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (deleteOrg) {
            inFile.delete();
        }
    }

    /**
     * The canonical 44-byte RIFF/WAVE header for audioLength bytes of PCM data; all numbers are
     * little-endian.
     */
    private byte[] wavHeader(long audioLength) {
        long byteRate = (long) sampleRate * channels * bitsPerSample / 8;
        int blockAlign = channels * bitsPerSample / 8;
        long riffLength = audioLength + 36;
        byte[] header = new byte[44];
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        putInt(header, 4, riffLength);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        putInt(header, 16, 16);          // fmt chunk size
        putShort(header, 20, 1);         // PCM
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        putShort(header, 32, blockAlign);
        putShort(header, 34, bitsPerSample);
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        putInt(header, 40, audioLength);
        return header;
    }

    private static void putInt(byte[] b, int offset, long value) {
        b[offset] = (byte) (value & 0xff);
        b[offset + 1] = (byte) ((value >> 8) & 0xff);
        b[offset + 2] = (byte) ((value >> 16) & 0xff);
        b[offset + 3] = (byte) ((value >> 24) & 0xff);
    }

    private static void putShort(byte[] b, int offset, int value) {
        b[offset] = (byte) (value & 0xff);
        b[offset + 1] = (byte) ((value >> 8) & 0xff);
    }
}
