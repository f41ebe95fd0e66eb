/*
 * Builds one Koin module that wires the mapper graph for posts. PostMapper sits at the top and,
 * through get<T>() lookups, pulls in the photo, tag, content-element, comment and user-fragment
 * mappers, and each of those pulls in its own leaf mappers. Every definition is a single, so Koin
 * creates each mapper once, on first request, and hands the same instance to every dependent.
 * Declaration order inside the block does not matter, because get<T>() resolves by type only when
 * a lambda runs. Shared leaves such as LogoMapper, ImageVariantMapper, ThumbnailMapper and
 * LinkMapper are therefore one object each across all their users.
 */
package app.di12

import comment.CommentMapper
import app.mapper3.BulletMapper
import app.mapper3.CaptionMapper
import app.mapper3.ContentElementMapper
import app.mapper3.LinkMapper2
import app.mapper3.ContentMapper
import app.mapper3.DugoutMapper
import app.mapper3.ParagraphMapper
import app.mapper3.PhotoMapper
import app.mapper3.AdMapper
import app.mapper3.ImageMapper
import app.mapper3.ImageVariantMapper
import app.mapper3.LinkMapper
import app.mapper3.LogoMapper
import app.mapper3.OptionMapper
import app.mapper3.PollMapper
import app.mapper3.PostMapper
import app.mapper3.StatsMapper
import app.mapper3.SubtitleMapper
import app.mapper3.TagMapper
import app.mapper3.TagPlayerMapper
import app.mapper3.TagTeamMapper
import app.mapper3.TagTournamentMapper
import app.mapper3.TextBlockMapper
import app.mapper3.TextMapper
import app.mapper3.ThumbnailMapper
import app.mapper3.VideoMapper
import app.mapper3.VoteMapper
import app.mapper3.YoutubeMapper
import app.mapping.UserFragmentMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin module that registers the post and article mappers as singletons. */
val appModule: Module =
    module {
      // Lookups run in the order written, and if a requested type had no definition in the loaded
      // modules, Koin would throw while building PostMapper. The two unnamed arguments stay in
      // their own positions, which Kotlin requires when mixing them with named ones: the tag
      // mapper fills the second parameter and the comment mapper fills the fourth.
      single {
        val classNamedHeaderMapper: PhotoMapper = get<PhotoMapper>()
        val classNamedTagMapper: TagMapper = get<TagMapper>()
        val classNamedContentElementMapper: ContentElementMapper =
            get<ContentElementMapper>()
        val summaryViewModel: CommentMapper = get<CommentMapper>()
        val userFragmentMapper: UserFragmentMapper = get<UserFragmentMapper>()
        PostMapper(
          photoMapper = classNamedHeaderMapper,
          classNamedTagMapper,
          bodyMapper = classNamedContentElementMapper,
          summaryViewModel,
          userFragmentMapper
        )
      }
      // PhotoMapper, CommentMapper and UserFragmentMapper take no constructor arguments. They are
      // leaves of the graph and are built the first time PostMapper is resolved.
      single {
        PhotoMapper()
      }
      single {
        CommentMapper()
      }
      single {
        UserFragmentMapper()
      }
      // TagMapper's three children each depend on LogoMapper, so resolving TagMapper also creates
      // the one shared LogoMapper.
      single {
        val classNamedTagPlayerMapper: TagPlayerMapper = get<TagPlayerMapper>()
        val classNamedTagTeamMapper: TagTeamMapper = get<TagTeamMapper>()
        val classNamedTagTournamentMapper: TagTournamentMapper = get<TagTournamentMapper>()
        TagMapper(
          tagPlayerMapper = classNamedTagPlayerMapper,
          tagTeamMapper = classNamedTagTeamMapper,
          tagTournamentMapper = classNamedTagTournamentMapper
        )
      }
      single {
        val classNamedLogoMapper: LogoMapper = get<LogoMapper>()
        TagPlayerMapper(classNamedLogoMapper)
      }
      single {
        val classNamedLogoMapper: LogoMapper = get<LogoMapper>()
        TagTeamMapper(classNamedLogoMapper)
      }
      single {
        val classNamedLogoMapper: LogoMapper = get<LogoMapper>()
        TagTournamentMapper(classNamedLogoMapper)
      }
      single {
        LogoMapper()
      }
      single {
        DugoutMapper()
      }
      // Local names do not match the types they hold, so go by the type in get<T>(). By type,
      // TextBlockMapper is passed as iframeMapper, StatsMapper as twitterMapper, PollMapper as
      // pollMapper, VideoMapper as instagramMapper, AdMapper as adMapper and ImageMapper as
      // linkedImageMapper. ImageVariantMapper in second position and VoteMapper in last position
      // are passed positionally.
      single {
        val classNamedBulletMapper: BulletMapper = get<BulletMapper>()
        val classNamedImageVariantMapper: ImageVariantMapper = get<ImageVariantMapper>()
        val classNamedGalleryMapper: ParagraphMapper = get<ParagraphMapper>()
        val classNamedSubtitleMapper: SubtitleMapper = get<SubtitleMapper>()
        val classNamedTextBlockMapper: TextBlockMapper = get<TextBlockMapper>()
        val classNamedDugoutMapper: DugoutMapper = get<DugoutMapper>()
        val classNamedYoutubeMapper: YoutubeMapper = get<YoutubeMapper>()
        val classNamedStatsMapper: StatsMapper = get<StatsMapper>()
        val classNamedIframeMapper: PollMapper = get<PollMapper>()
        val classNamedVideoMapper: VideoMapper = get<VideoMapper>()
        val classNamedPollMapper: AdMapper = get<AdMapper>()
        val classNamedImageMapper: ImageMapper = get<ImageMapper>()
        val classNamedVoteMapper: VoteMapper = get<VoteMapper>()
        ContentElementMapper(
          bulletMapper = classNamedBulletMapper,
          classNamedImageVariantMapper,
          paragraphMapper = classNamedGalleryMapper,
          subtitleMapper = classNamedSubtitleMapper,
          iframeMapper = classNamedTextBlockMapper,
          dugoutMapper = classNamedDugoutMapper,
          youtubeMapper = classNamedYoutubeMapper,
          twitterMapper = classNamedStatsMapper,
          pollMapper = classNamedIframeMapper,
          instagramMapper = classNamedVideoMapper,
          adMapper = classNamedPollMapper,
          linkedImageMapper = classNamedImageMapper,
          classNamedVoteMapper
        )
      }
      // ImageMapper shares its ImageVariantMapper with ContentElementMapper, since both resolve
      // the same single.
      single {
        val classNamedImageVariantMapper: ImageVariantMapper = get<ImageVariantMapper>()
        ImageMapper(classNamedImageVariantMapper)
      }
      single {
        ImageVariantMapper()
      }
      // The same ParagraphMapper is reached directly from ContentElementMapper and again through
      // BulletMapper.
      single {
        val classNamedContentMapper: ContentMapper = get<ContentMapper>()
        ParagraphMapper(classNamedContentMapper)
      }
      single {
        val classNamedGalleryMapper: ParagraphMapper = get<ParagraphMapper>()
        BulletMapper(classNamedGalleryMapper)
      }
      // CaptionMapper is bound to the unknownMapper parameter.
      single {
        val classNamedLinkMapper: LinkMapper2 = get<LinkMapper2>()
        val classNamedTextMapper: TextMapper = get<TextMapper>()
        val classNamedCaptionMapper: CaptionMapper = get<CaptionMapper>()
        ContentMapper(
          linkMapper = classNamedLinkMapper,
          textMapper = classNamedTextMapper,
          unknownMapper = classNamedCaptionMapper
        )
      }
      single {
        val thumbnailMapper: ThumbnailMapper = get<ThumbnailMapper>()
        LinkMapper2(thumbnailMapper)
      }
      // The same ThumbnailMapper instance serves both LinkMapper2 and TextMapper.
      single {
        ThumbnailMapper()
      }
      single {
        val thumbnailMapper2: ThumbnailMapper = get<ThumbnailMapper>()
        TextMapper(thumbnailMapper2)
      }
      single {
        VoteMapper()
      }
      single {
        CaptionMapper()
      }
      single {
        SubtitleMapper()
      }
      single {
        TextBlockMapper()
      }
      single {
        YoutubeMapper()
      }
      single {
        StatsMapper()
      }
      single {
        VideoMapper()
      }
      // Resolving PollMapper also creates OptionMapper, which needs LinkMapper, so the LinkMapper
      // single exists before either constructor runs.
      single {
        val linkMapper: LinkMapper = get<LinkMapper>()
        val classNamedOptionMapper: OptionMapper = get<OptionMapper>()
        PollMapper(linkMapper, classNamedOptionMapper)
      }
      // PollMapper gets this LinkMapper directly and again through OptionMapper, both as one
      // instance.
      single {
        LinkMapper()
      }
      single {
        val classNamedLinkMapper: LinkMapper = get<LinkMapper>()
        OptionMapper(classNamedLinkMapper)
      }
      single {
        AdMapper()
      }
    }
