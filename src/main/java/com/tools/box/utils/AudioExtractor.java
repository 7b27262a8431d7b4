package com.tools.box.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Copies the first audio track of a video, without re-encoding, into a new file. The track is
 * muxed into an MPEG-4 container (MediaMuxer writes no MP3), whatever name the caller gives the
 * file, such as Audio-14-05-09.mp3.
 */
public final class AudioExtractor {

    private AudioExtractor() {
    }

    /** Returns false when the video has no audio track; I/O and media errors throw. */
    public static boolean extract(String videoPath, String outPath) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videoPath);
            int track = -1;
            for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                }
            }
            if (track < 0) {
                return false;
            }
            MediaFormat format = extractor.getTrackFormat(track);
            extractor.selectTrack(track);
            MediaMuxer muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            try {
                int outTrack = muxer.addTrack(format);
                muxer.start();
                ByteBuffer buffer = ByteBuffer.allocate(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                        ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1024 * 1024);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                int size;
                while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                    info.set(0, size, extractor.getSampleTime(),
                            (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(outTrack, buffer, info);
                    buffer.clear();
                    extractor.advance();
                }
                muxer.stop();
            } finally {
                muxer.release();
            }
            return true;
        } finally {
            extractor.release();
        }
    }
}
