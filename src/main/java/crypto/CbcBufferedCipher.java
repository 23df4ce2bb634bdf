package crypto;

import org.bouncycastle.crypto.DefaultBufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;

/**
 * AES in CBC mode without padding. Input is buffered until a full block
 * is available.
 */
public class CbcBufferedCipher  extends DefaultBufferedBlockCipher {
    /**
     * Holds one partial block; bufferedCount is its fill level, between 0 and block size minus 1
     * after each call.
     */
    public byte buffer[];
    public CBCBlockCipher cbcEngine;
    public int bufferedCount;


    public CbcBufferedCipher()
    {
        this.cbcEngine=new CBCBlockCipher(new AESEngine());
        this.buffer = new byte[this.cbcEngine.getBlockSize()];
    }

    /**
     * @param len the length of the input.
     * @return the input length plus any bytes already buffered.
     */
    @Override
    public int getOutputSize(
            int     len)
    {
        // There is no padding, so the output covers the new input plus the pending partial block.
        return len + bufferedCount;
    }

    @Override
    public void init(
            boolean         forEncryption,
            CipherParameters    params)
    {
            cbcEngine.init(forEncryption, params);
    }

    @Override
    public int processBytes(
            byte[]  in,
            int     inOff,
            int     len,
            byte[]  out,
            int     outOff)
    {
        // position in out where the next block is written
        int outPos;
        // A pending partial block is topped up first. gap is capped at len, so for 16-byte AES
        // blocks, 10 buffered bytes plus 4 input bytes give 14 buffered and no output.
        if (bufferedCount != 0)
        {
            int gap = cbcEngine.getBlockSize() - bufferedCount;

            if (gap > len)
            {
                gap = len;
            }

            System.arraycopy(in, inOff, buffer, bufferedCount, gap);

            bufferedCount += gap;

            len -= gap;
            inOff += gap;

            if (bufferedCount == cbcEngine.getBlockSize())
            {
                outPos = cbcEngine.processBlock(buffer, 0, out, outOff) + outOff;
                bufferedCount = 0;
            }
            else
            {
                outPos = outOff;
            }
        }
        else
        {
            outPos = outOff;
        }

            // Whole blocks are encrypted directly from in. The same CBC engine keeps chaining
            // across calls.
            while(len >=this.cbcEngine.getBlockSize())
         {
             int processed = cbcEngine.processBlock(in, inOff, out, outPos);
             outPos += processed;
             len -= processed;
             inOff += processed;
        }

        // If len is still above 0, the buffer was empty or has just been flushed, so copying to
        // offset 0 is correct.
        if(len>0){
            System.arraycopy(in, inOff,buffer, 0, len);

            bufferedCount=len;
        }

            return outPos - outOff;
    }

    @Override
    public int doFinal(
            byte[]  out,
            int     outOff)
            throws DataLengthException, IllegalStateException, InvalidCipherTextException
    {
        int         length;

            // Without padding, leftover bytes cannot be processed. Otherwise nothing is written.
            if (bufferedCount != 0)
            {
                throw new InvalidCipherTextException("Input must be of integral blocksize");
            }

            length = 0;

        return length;
        }


    }
