package lottery.draw

/**
 * The drawn numbers of one lottery's draw; each lottery has its own kind (SportkaDraw,
 * EurojackpotDraw, ...), which DrawItemMapper turns into the matching provider.
 */
interface Draw
